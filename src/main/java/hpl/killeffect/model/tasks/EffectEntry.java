/*
 * Holds one effect's source, particle targets, radius, duration and speed, and when executed
 * drives a looping EffectTask on a java.util.Timer. execute blocks its calling thread for the
 * duration, then cancels the timer.
 */
package hpl.killeffect.model.tasks;

import hpl.killeffect.effects.EffectRunner;
import hpl.killeffect.util.Caster;
import hpl.killeffect.util.particle.Particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EffectEntry implements EffectRunner {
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
	
	/**
	 * Wraps the single particle in a new list, so the timer task iterates over one target.
	 */
	public EffectEntry(EffectSource source, Particle particle, double radius, int duration, double speed) {
		this.source = source;
		this.targets = new ArrayList();
		targets.add(particle);
		this.speed = speed;
		this.duration = duration;
		this.radius = radius;
		if(EffectTasks.spawnCount != 0) {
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

	// draws a step every server tick at speed 1 until the duration (seconds) is over
	@Override
	public void execute() {
		Timer timer = new Timer();
		// The period is 50 ms divided by speed, cut to whole milliseconds: speed 2 gives 25 ms,
		// speed 0.5 gives 100 ms; height is fixed at 1.0 and the task loops, so only the timer's
		// cancel stops it.
		timer.schedule(EffectTasks.createTask((Caster) source, targets, 1.0, radius, true), 0, (long) (50 / speed));
		try {
			// Duration counts seconds, so 3 becomes 3000 ms; an interrupt ends the wait early and
			// falls through to cancel.
			Thread.sleep(duration * 1000L);
		} catch(InterruptedException e) {
		}
		timer.cancel();
	}

}
