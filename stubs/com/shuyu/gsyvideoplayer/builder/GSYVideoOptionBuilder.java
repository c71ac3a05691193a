// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (not served); the builder itself is
// app.video.player.builder.VideoPlayerBuilder.
package com.shuyu.gsyvideoplayer.builder;

import media.player.builder.VideoPlayerBuilder;

public class GSYVideoOptionBuilder extends VideoPlayerBuilder {
}
