/*
 * Abstract base for named effects whose subclasses supply a level; hashing uses the name only, and
 * the shared static counter decides whether equals also compares levels.
 */
package hpl.killeffect.effects;

public abstract class EffectBase {
	private final String name;
	
	private static final String DEFAULT_NAME = decode("");
	
	public EffectBase() {
		this(DEFAULT_NAME);
	}
	
	public EffectBase(String name) {
		this.name = name;
	}
	
	// XOR-decodes an embedded string with a repeating five-value key
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles by character position, for example index 7 gives 7 % 5 = 2 and takes
			// key 26.
			switch(i % 5) {
				case 0:
					key = 51;
					break;
				case 1:
					key = 3;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 2;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}
	
	public abstract int getLevel();

	public String getName() {
		return name;
	}

	public void reset () {
		
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(counter == 0 && !(obj instanceof EffectBase))
			return false;
		boolean sameName = ((EffectBase) obj).name.equals(name);
		// A nonzero counter compares names only, while at 0 the levels must match too; hashCode
		// uses the name in both cases, so equal effects always hash alike.
		if(counter != 0)
			return sameName;
		else
			return sameName && ((EffectBase) obj).getLevel() == getLevel();
	}
	
	/**
	 * Shared across classes: EffectGroup.equals, EffectThread and EffectTask-related code all read
	 * or test it.
	 */
	public static int counter;
}
