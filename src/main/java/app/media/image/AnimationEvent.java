package app.media.image;

/**
 * The animation an AnimationObserver is told about (started, ended, repeated).
 */
public interface AnimationEvent {
}
