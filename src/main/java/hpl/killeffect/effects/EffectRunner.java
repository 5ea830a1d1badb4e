/*
 * A single no-argument action, carried out by calling execute.
 */
package hpl.killeffect.effects;

public interface EffectRunner {
	void execute();
}
