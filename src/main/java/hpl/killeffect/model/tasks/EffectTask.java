/*
 * Timer task that on each run shows the target particles at two nearly opposite points on a
 * horizontal circle around the owner's player, then advances the angle. The owner is looked up by
 * name every run, and the angle lives in the instance, so one task drives one animation.
 */
package hpl.killeffect.model.tasks;

import hpl.killeffect.util.Caster;
import hpl.killeffect.util.particle.Particle;

import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

class EffectTask extends TimerTask {
	private final Caster source;
	private final double height;
	private final double radius;
	private final List targets;
	private final boolean looping;
	double angle;

	{
		angle = 0.0;
	}

	EffectTask(Caster source, double height, double radius, List particles, boolean looping) {
		super();
		this.source = source;
		this.height = height;
		this.radius = radius;
		targets = particles;
		this.looping = looping;
	}

	@Override
	public void run() {
		// The offline check, all drawing and the wrap-around below run only when spawnCount is 0.
		boolean trace = EffectTasks.spawnCount == 0;
		// Resolved on every run, so a player who logs out mid-effect is caught on the next tick.
		Player player = Bukkit.getPlayer(source.getOwner().getName());
		if(trace) {
			if(player == null) {
				// the turn can't end for an owner who is offline
				if(!looping)
					cancel();
				return;
			}
		}
		Location loc = player.getLocation();
		// Shifting the copy returned by getLocation raises the circle's centre without moving the
		// player.
		loc.add(0.0, height, 0.0);
		Location point = new Location(player.getWorld(), 0.0, loc.getY(), 0.0);
		point.setX(loc.getX() + Math.cos(angle) * radius);
		point.setZ(loc.getZ() + Math.sin(angle) * radius);
		Iterator ite;
		if(trace)
			for(ite = targets.iterator(); ite.hasNext();) {
				Particle particle = (Particle) ite.next();
				particle.display(0.0F, 0.0F, 0.0F, 0.01F, 1, point, Bukkit.getOnlinePlayers());
			}
		// second point on the opposite side of the circle
		point.setX(loc.getX() + Math.cos(3.1 + angle) * radius);
		// 3.1 is slightly under pi, so this point sits just short of directly opposite the first.
		point.setZ(loc.getZ() + Math.sin(3.1 + angle) * radius);
		if(trace)
			for(ite = targets.iterator(); ite.hasNext();) {
				Particle particle = (Particle) ite.next();
				particle.display(0.0F, 0.0F, 0.0F, 0.01F, 1, point, Bukkit.getOnlinePlayers());
			}
		// At 0.07 radians per run, 89 runs pass 6.2, about one turn, which is roughly 4.4 seconds
		// at a 50 ms period.
		angle += 0.07;
		if(trace)
			if(angle >= 6.2) {
				angle = 0.0;
				if(!looping)
					cancel();
			}
	}
}
