package hpl.killeffect.effects;

import hpl.killeffect.util.particle.Particle;

public class EffectThread extends Thread {
	
	final EffectRunner owner;
	
	public EffectThread(EffectRunner effect) {
		super();
		this.owner = effect;
		if(EffectBase.counter != 0)
			Particle.created ++;
	}
	
	@Override
	public void run() {
		owner.execute();
	}
}
