// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (not served), under the obfuscated name the app calls
// (g.f0.a.e.a_2); the builder itself is app.video.player.builder.VideoPlayerBuilder.
package g.f0.a.e;

import media.player.builder.VideoPlayerBuilder;

public class a_2 extends VideoPlayerBuilder {
}
