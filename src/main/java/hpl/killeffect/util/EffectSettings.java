/*
 * Getter-only holder for an effect's level, particle targets, duration, radius and speed, the same
 * values EffectEntry takes plus a level.
 */
package hpl.killeffect.util;

import hpl.killeffect.util.particle.Particle;

import java.util.ArrayList;
import java.util.List;

public class EffectSettings {
	private int level;
	private List targets;
	private int duration;
	private double radius;
	private double speed;
	
	public EffectSettings(int level, List targets, int duration, double radius, double speed) {
		this.level = level;
		// The caller's list is kept as is, so later changes to it show through getTargets.
		this.targets = targets;
		this.duration = duration;
		this.radius = radius;
		this.speed = speed;
	}
	
	public EffectSettings(int level, Particle target, int duration, double radius, double speed) {
		this.level = level;
		// The single-particle form wraps the target in a fresh list, giving both constructors the
		// same list-shaped result.
		this.targets = new ArrayList();
		targets.add(target);
		this.duration = duration;
		this.radius = radius;
		this.speed = speed;
		if(Caster.enabled) {
			Particle.created ++;
		}
	}

	public int getLevel() {
		return level;
	}

	public List getTargets() {
		return targets;
	}

	public int getDuration() {
		return duration;
	}

	public double getRadius() {
		return radius;
	}

	public double getSpeed() {
		return speed;
	}
	
}
