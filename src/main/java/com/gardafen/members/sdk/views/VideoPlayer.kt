/*
 * Plays one video, taken from the field's first option URI, through a SimpleExoPlayer shown in a
 * PlayerView inside this FrameLayout. The constructor reads the field config into the attr vars,
 * builds the view and player, prepares the media, then applies autoplay, start offset, repeat mode
 * and controller settings. When the video reports its size, or this view changes size,
 * computeHeight and computeWidth fit the player into the configured box at the video's aspect
 * ratio. alignPlayerView then places the player left, right or centred. Callers release the player
 * with destroy.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.net.Uri
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class VideoPlayer(context: Context, override val field: Field) : FrameLayout(context),
    FieldValueHandler {

    // Attr vars
    private var width: Int
    private var height: Int
    private var audioVolume: Float
    private var autoPlay: Boolean
    private var autoReplay: Boolean
    private var showControls: Boolean
    private var showControlsTimeout: Float
    private var playStart: Float

    // State vars
    private var videoWidth: Int = -1
    private var videoHeight: Int = -1

    // UI
    private val playerView: PlayerView
    private val player: SimpleExoPlayer

    init {
        // The defaults are MATCH_PARENT width, WRAP_CONTENT height, volume 0, autoplay, looping,
        // no controls and a start at zero; readFieldConfig replaces any of them that the config
        // supplies.
        this.width = -1
        this.height = -2
        this.audioVolume = 0.toFloat()
        this.autoPlay = true
        this.autoReplay = true
        this.showControls = false
        this.showControlsTimeout = 0.0f
        this.playStart = 0.0f

        this.field.view = this

        readFieldConfig()

        if (this.field.color.isNotEmpty()) {
            setBackgroundColor(ColorUtils.colorForColorString(context, this.field.color))
        }

        this.playerView = PlayerView(context)
        this.addView(playerView)
        // At this point the video size is unknown and getWidth() is 0, so only the height is set,
        // either to dp times density or to WRAP_CONTENT.
        this.updateLayoutParams()

        this.player = SimpleExoPlayer.Builder(context).build()
        this.player.setVideoTextureView(TextureView(context))
        this.player.volume = this.audioVolume

        // Every reported video size is stored and resizes and realigns the player, so a
        // WRAP_CONTENT height becomes the width divided by the aspect ratio.
        this.player.addVideoListener(object : VideoListener {
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
                this@VideoPlayer.videoWidth = width
                this@VideoPlayer.videoHeight = height
                this@VideoPlayer.updateLayoutParams()
                this@VideoPlayer.alignPlayerView()
            }
        })
        this.playerView.player = this.player

        prepareMedia()

        // playStart and showControlsTimeout are in seconds and are converted to milliseconds, e.g.
        // a playStart of 2.5 seeks to 2500 ms.
        this.player.playWhenReady = this.autoPlay
        this.player.seekTo((1000 * this.playStart).roundToLong())
        this.player.repeatMode = if (this.autoReplay) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        this.playerView.useController = this.showControls
        if (this.showControls) {
            this.playerView.controllerShowTimeoutMs = (1000 * this.showControlsTimeout).roundToInt()
        }
    }

    // Public
    fun pause() {
        this.player.playWhenReady = false
    }

    fun destroy() {
        this.player.stop()
        this.player.release()
    }

    //region FieldValueHandler interface
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        UIFactory.Helpers.applyFieldLayoutParams(context, this.field)
    }

    override fun conditionalFieldAction() {
    }

    override fun setFieldValue(value: Any?) {
    }

    override val fieldValue: Any
        get() {
        // The position is converted from milliseconds to seconds, e.g. 12500 ms gives 12.5.
        val currentTime = this.player.currentPosition / 1000.0f
        return hashMapOf("position" to currentTime)
    }

    override fun onConfigurationChanged() {}
    //endregion

    // Aligning media
    private fun alignPlayerView() {
        // Without a known computed width that fits inside the current width, the margin is left
        // unchanged.
        if (!this.fitsInWidth()) { return }
        val marginLayoutParams = this.playerView.layoutParams as ViewGroup.MarginLayoutParams
        if (this.field.params.contains("TDFieldOptionLeft")) {
            marginLayoutParams.leftMargin = 0
        } else if (this.field.params.contains("TDFieldOptionRight")) {
            // Right alignment puts all the spare width on the left: a 1080 px view and a 600 px
            // player give a margin of 480, and centring gives 240.
            marginLayoutParams.leftMargin = this.getWidth() - this.computeWidth()
        } else {
            marginLayoutParams.leftMargin = ((getWidth() - computeWidth()) / 2.0f).roundToInt()
        }
    }

    // Layout params
    private fun updateLayoutParams() {
        // The params object is changed at once, but the reassignment that makes the player lay out
        // again is posted, so it runs on a later message-queue pass rather than inside
        // onSizeChanged or the size callback.
        val layoutParams = this.playerView.layoutParams
        layoutParams.height = this.computeHeight()
        if (this.fitsInWidth()) {
            // If the width doesn't fit, the player keeps its current width, which starts as the
            // MATCH_PARENT from FrameLayout's default params.
            layoutParams.width = this.computeWidth()
        }
        this.post {
            this@VideoPlayer.playerView.layoutParams = layoutParams
        }
    }

    /**
     * True only when this view has been laid out and the computed player width is known and no
     * wider than this view.
     */
    private fun fitsInWidth(): Boolean = (
        this.computeWidth() != -1
        && this.getWidth() != 0
        && this.computeWidth() <= this.getWidth()
    )

    /**
     * With a WRAP_CONTENT height and a known video size, the height follows the width: 1000 px and
     * an 800x400 video give 500 px. A fixed height is dp times density, e.g. 200 dp at density 2
     * gives 400 px.
     */
    private fun computeHeight(): Int {
        var computedHeight = this.height
        if (this.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (this.videoWidth != -1 && this.videoHeight != -1) {
                val videoAspectRatio: Float = (this.videoWidth.toFloat() / this.videoHeight)
                computedHeight = (this.resolveConfiguredWidth() / videoAspectRatio).roundToInt()
            } else {
                computedHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            computedHeight = (this.height * getDisplayDensity()).roundToInt()
        }
        return computedHeight
    }

    /**
     * When the box is wider than the video, the width shrinks to keep the video's ratio: a 600x200
     * px box and a 400x300 video give 200 × 1.333, which is 267 px.
     */
    private fun computeWidth(): Int {
        var computedWidth = this.resolveConfiguredWidth()
        if (this.videoWidth != -1 && this.videoHeight != -1) {
            val containerAspectRatio: Float = computedWidth.toFloat() / this.computeHeight()
            val videoAspectRatio: Float = (this.videoWidth.toFloat() / this.videoHeight)
            if (containerAspectRatio > videoAspectRatio) {
                computedWidth = (this.computeHeight() * videoAspectRatio).roundToInt()
            }
        }
        return computedWidth
    }

    /**
     * MATCH_PARENT resolves to this view's laid-out width, or to -1 while that width is still 0;
     * any other value is dp scaled to pixels.
     */
    private fun resolveConfiguredWidth() : Int {
        return if (this.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            (if (this.getWidth() != 0) this.getWidth() else -1)
        } else (this.width * getDisplayDensity()).roundToInt()
    }

    private fun getDisplayDensity(): Float {
        return context.resources.displayMetrics.density
    }

    // Config
    private fun readFieldConfig() {
        Logger.TDLogI(this, "field config: ${this.field.data}")
        // width and height are read from string values
        var configWidthObj = Misc.fieldDataObject(this.field, "width")
        if (configWidthObj is String) {
            val configWidth = Misc.parseInt(configWidthObj)
            // A parsed value of -1 is ignored, so the default is kept.
            if (configWidth != -1) {
                this.width = configWidth
            }
        }
        var configHeightObj = Misc.fieldDataObject(this.field, "height")
        if (configHeightObj is String) {
            val configHeight = Misc.parseInt(configHeightObj)
            if (configHeight != -1) {
                this.height = configHeight
            }
        }
        // The remaining keys are used only when they are already a Number or a Boolean; any other
        // type keeps the default.
        var configVolumeObj = Misc.fieldDataObject(this.field, "audioVolume")
        if (configVolumeObj is Number) {
            this.audioVolume = configVolumeObj.toFloat()
        }
        var configAutoPlayObj = Misc.fieldDataObject(this.field, "autoPlay")
        if (configAutoPlayObj is Boolean) {
            this.autoPlay = configAutoPlayObj
        }
        var configAutoReplayObj = Misc.fieldDataObject(this.field, "autoReplay")
        if (configAutoReplayObj is Boolean) {
            this.autoReplay = configAutoReplayObj
        }
        var configShowControlsObj = Misc.fieldDataObject(this.field, "showControls")
        if (configShowControlsObj is Boolean) {
            this.showControls = configShowControlsObj
        }
        var configShowControlsTimeoutObj = Misc.fieldDataObject(this.field, "showControlsTimeout")
        if (configShowControlsTimeoutObj is Number) {
            this.showControlsTimeout = configShowControlsTimeoutObj.toFloat()
        }
        var configPlayStartObj = Misc.fieldDataObject(this.field, "playStart")
        if (configPlayStartObj is Number) {
            this.playStart = configPlayStartObj.toFloat()
        }
    }

    // Media
    private fun prepareMedia() {
        try {
            // A missing first option, or any other exception while building the source, is only
            // logged, and the player stays unprepared.
            val mediaUri = Uri.parse(this.field.options[0].value)
            val factory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "gardafen"))
            val source =
                ProgressiveMediaSource
                    .Factory(factory)
                    .createMediaSource(mediaUri)
            this.player.prepare(source)
        } catch (e: Exception) {
            Logger.TDLogE(this, "No video data for VideoPlayer")
        }
    }

    /**
     * A new size can change both the MATCH_PARENT width and whether the player fits, so sizing and
     * alignment are redone.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // alignment
        this.updateLayoutParams()
        this.alignPlayerView()
    }

    override val bottomMargin: Int
        get() = 0

    // Factory
    companion object {
        var TYPE: String = "videoPlayer"

        /**
         * Adds the view to root at the given position, applies the field's layout params and
         * returns true.
         */
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            val videoPlayer = VideoPlayer(context, field)
            UIFactory.Helpers.addToRootView(videoPlayer, root, position)
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            return true
        }
    }
}
