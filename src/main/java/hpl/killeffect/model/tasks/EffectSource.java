/*
 * An empty marker type with no methods; Caster implements it.
 */
package hpl.killeffect.model.tasks;

public interface EffectSource {
}
