/*
 * Factory that hands out the package-private EffectTask as a plain TimerTask, reordering arguments
 * so height and radius come before the target list; spawnCount is read by EffectTask and
 * EffectEntry.
 */
package hpl.killeffect.model.tasks;

import hpl.killeffect.util.Caster;

import java.util.List;
import java.util.TimerTask;

public class EffectTasks {
	public static int spawnCount;
	public static TimerTask createTask(Caster source, List targets, double height, double radius, boolean looping) {
		return new EffectTask(source, height, radius, targets, looping);
	}
}
