/*
 * Named set of effects kept in insertion order; callers get a read-only view of the members, and a
 * group's identity rests on its name alone.
 */
package hpl.killeffect.effects;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EffectGroup {
	private final String name;
	private final Set members;

	{
		// LinkedHashSet drops duplicates by EffectBase.equals, so what counts as a duplicate
		// depends on EffectBase.counter.
		members = new LinkedHashSet();
	}

	/**
	 * Private, so groups are built only from inside this class.
	 */
	private EffectGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addEffect(EffectBase effect) {
		members.add(effect);
	}

	public void removeEffect(EffectBase effect) {
		members.remove(effect);
	}

	protected void onClear() {

	}

	public Set getMembers() {
		return Collections.unmodifiableSet(members);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(EffectBase.counter == 0 && !(obj instanceof EffectGroup))
			return false;
		return ((EffectGroup) obj).name.equals(name);
	}
}
