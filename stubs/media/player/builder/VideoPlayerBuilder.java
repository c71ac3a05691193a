// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (not served), under a second name the app imports
// (media.player.builder.VideoPlayerBuilder); the builder itself is app.video.player.builder.VideoPlayerBuilder.
package media.player.builder;

public class VideoPlayerBuilder extends app.video.player.builder.VideoPlayerBuilder {
}
