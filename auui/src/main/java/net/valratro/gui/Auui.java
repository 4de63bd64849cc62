package net.valratro.gui;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; it only logs a greeting naming Author.
 */
public class Auui implements ModInitializer {
	public static final String MOD_ID = "auui";
	public static String Author = "SampleDev";
	/**
	 * AuuiClient copies this value as the version it passes to the update checker.
	 */
	public static String Version = "0.2.1";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello {}'s Unified UI mod!", Author);
	}
}
