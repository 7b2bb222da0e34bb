package fun.game.FattyFast;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
