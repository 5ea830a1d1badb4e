/*
 * Thread that calls one EffectRunner's execute, so a runner that blocks, such as EffectEntry, does
 * not hold up the starting thread.
 */
package hpl.killeffect.effects;

import hpl.killeffect.util.particle.Particle;

public class EffectThread extends Thread {
	
	final EffectRunner runner;
	
	public EffectThread(EffectRunner runner) {
		super();
		this.runner = runner;
		if(EffectBase.counter != 0)
			Particle.created ++;
	}
	
	@Override
	public void run() {
		runner.execute();
	}
}
