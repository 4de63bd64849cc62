// Part of the stand-in host (no real counterpart): Mixin's log, written to standard error.
package host;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

/**
 * Warnings and errors always print, so a failed mixin is seen; info and below print only with
 * -Dhost.mixinLog=verbose, so standard output keeps only the frames.
 */
public class MixinLogger extends LoggerAdapterAbstract {
    private static final boolean VERBOSE = "verbose".equals(System.getProperty("host.mixinLog"));

    public MixinLogger(String id) {
        super(id);
    }

    @Override
    public String getType() {
        return "host console";
    }

    private static boolean shown(Level level) {
        return VERBOSE || level == Level.WARN || level == Level.ERROR || level == Level.FATAL;
    }

    @Override
    public void catching(Level level, Throwable t) {
        if (shown(level)) {
            System.err.println("[mixin/" + level + "] caught " + t);
            t.printStackTrace();
        }
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (!shown(level)) return;
        FormattedMessage formatted = new FormattedMessage(message, params);
        System.err.println("[mixin/" + level + "] " + formatted.getMessage());
        if (formatted.hasThrowable()) {
            formatted.getThrowable().printStackTrace();
        }
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (!shown(level)) return;
        System.err.println("[mixin/" + level + "] " + message);
        if (t != null) t.printStackTrace();
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }
}
