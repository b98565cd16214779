package net.duohuo.magapp.lejucz;

public final class BuildConfig {
	/**
	 * debug模式开关
	 */
	public final static boolean	DEBUG	= false;
}
