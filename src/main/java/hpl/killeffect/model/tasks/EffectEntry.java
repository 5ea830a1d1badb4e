package hpl.killeffect.model.tasks;

import hpl.killeffect.util.particle.Particle;

import java.util.ArrayList;
import java.util.List;

public class EffectEntry {
	private EffectSource source;
	private List targets;
	private double speed;
	private double radius;
	private int duration;
	
	public EffectEntry(EffectSource source, List targets, double radius, int duration, double speed) {
		this.source = source;
		this.targets = targets;
		this.speed = speed;
		this.duration = duration;
		this.radius = radius;
		if(Particle.created != 0) {
			EffectTasks.spawnCount ++;
		}
	}
	
	public EffectEntry(EffectSource source, Particle particle, double radius, int duration, double speed) {
		boolean trace = EffectTasks.spawnCount != 0;
		this.source = source;
		this.targets = new ArrayList();
		targets.add(particle);
		this.speed = speed;
		this.duration = duration;
		this.radius = radius;
		if(trace) {
			Particle.created ++;
		}
	}
	
	public EffectSource getSource() {
		return source;
	}
	
	public List getTargets() {
		return targets;
	}
	public double getSpeed() {
		return speed;
	}
	public int getDuration() {
		return duration;
	}
	public double getRadius() {
		return radius;
	}

}
