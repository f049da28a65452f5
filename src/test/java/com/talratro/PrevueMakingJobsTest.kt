package com.talratro

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talratro.AppDriver.await
import com.talratro.AppDriver.binding
import com.talratro.AppDriver.next
import com.talratro.AppDriver.nextFor
import com.talratro.AppDriver.returnResult
import com.talratro.databinding.*
import com.talratro.model.MovieViewModel
import com.talratro.model.VideoTrimModel
import com.talratro.view.widget.ProcessingDialog
import com.talratro.view.video.*
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Making and publishing a prevue, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrevueMakingJobsTest.KeyFrames::class])
class PrevueMakingJobsTest {
    /**
     * Relative to the test's working directory; setUp copies this one stub clip to every real
     * video path the screens open.
     */
    private val clip = File("stubs/com/talratro/stub/server/media/clip.mp4")
    /**
     * The screen signIn returns; every Navigator call starts from it.
     */
    private lateinit var main: Activity
    /**
     * Set in setUp to the movie directory plus the movie id, its name and .mp4, as the movie page
     * names its downloads.
     */
    private lateinit var moviePath: String

    /** The device's gallery: a 10 s clip and a 20 s one, each with a thumbnail. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Picks a table by the URI's last segment: "file" gives one image row (id 3, cover path),
         * "media" gives two video rows of id, path and duration in ms, and any other URI gives a
         * thumbnail row whose second column is the text after "=" in the selection, so the
         * selection must not be null there. The projection p goes straight to MatrixCursor as its
         * columns, and addRow throws if a row's length differs from it.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            if (uri.lastPathSegment == "file") addRow(arrayOf<Any>(3, "$gallery/cover.png"))
            else if (uri.lastPathSegment == "media") {
                addRow(arrayOf<Any>(1, "$gallery/short.mp4", 10_000L)); addRow(arrayOf<Any>(2, "$gallery/long.mp4", 20_000L))
            } else addRow(arrayOf("$gallery/thumb.png", s!!.substringAfter("=")))
        }
        /**
         * Read-only: writes change nothing and report zero rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Each sample of a registered video track is a key frame. */
    @Implements(MediaExtractor::class)
    class KeyFrames : ShadowMediaExtractor() {
        @Implementation
        protected fun getSampleFlags() = MediaExtractor.SAMPLE_FLAG_SYNC
    }

    /** Every video the jobs read or write plays 10 s in 10 key frames and has a first frame; music plays 30 s. */
    private fun media(path: String, ms: Int = 10_000) {
        // An 8×8 video/avc track whose sample data is the shared frames array of 10 shl 20 =
        // 10,485,760 bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 8, 8), frames)
        // The retriever returns duration as a string of milliseconds: 10000 for videos by default,
        // 30000 for music.
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_DURATION, "$ms")
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    }

    /** Signed in, storage allowed, one movie downloaded earlier (as the movie page saves it). */
    @Before
    fun setUp() {
        // Seeding comes first so signIn finds the seeded user.
        AppDriver.seed()
        main = AppDriver.signIn()
        AppDriver.allowStorage()
        moviePath = StoragePaths.getMovieDir() + "1Harbor Lights.mp4"
        // Overwrite is on, so an existing file doesn't make copyTo fail; copyTo also creates the
        // missing parent directories.
        clip.copyTo(File(moviePath), true)
        clip.copyTo(File("$gallery/short.mp4"), true)
        // The one record makes the select-movie list show exactly one movie; both its local and
        // remote URLs point at the copied file.
        MovieViewModel().apply { movieId = 1; movieName = "Harbor Lights"; localUrl = moviePath; movieUrl = moviePath }.save()
        (listOf(moviePath, "$gallery/short.mp4", StoragePaths.getComposedVideoPath(), StoragePaths.DEST_FILE_PATH) +
            (0..2).map { "${StoragePaths.trimDir}trimmed$it.mp4" } + listOf("fade", "wipe").map { StoragePaths.getTransitionDir() + "$it.mov" })
            .forEach { media(it) }
        // Registered after the loop, so it is added on top of the 8×8 frame that media gave this
        // path.
        ShadowMediaMetadataRetriever.addFrame("${StoragePaths.trimDir}trimmed1.mp4", 0, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        // Three music tracks of 30 s each; the edit test's drag relies on the 30 s length.
        listOf("Tide", "Neon Rain", "Slow Orbit").forEach { media(StoragePaths.getMusicDir() + "$it.mp3", 30_000) }
        // Registers Gallery under the "media" authority, the one MediaStore URIs use, so the app's
        // gallery queries reach it.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Every MediaPlayer created from here on emulates a real player's reaction to calls made
        // in an invalid state.
        ShadowMediaPlayer.setCreateListener { _, player -> player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
    }

    /**
     * Returns the bindings of the rows currently attached, not of every adapter item.
     */
    private fun items(list: RecyclerView): List<ViewDataBinding> {
        // Waits until the adapter is empty or at least one row has been laid out; without this the
        // list could still have no children.
        await(step = 20) { list.adapter!!.itemCount == 0 || list.childCount > 0 }
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
    }

    /** Holds [view] for [ms], in steps of 250 ms that the screen's 50 ms ticker (a real-time Timer) sees. */
    private fun hold(view: View, ms: Long) {
        // Down and up share the down time t, and up is stamped t + ms so the gesture reads as held
        // for ms.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // ms / 250 steps, each advancing the main looper 250 ms and sleeping 60 ms of real time
        // for the Timer thread; 2,000 ms gives 8 steps and 480 ms of real sleep, and anything
        // under 250 ms gives none.
        repeat((ms / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(60) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Job 1 up to trim: the downloaded movie is listed and opens trimming. */
    private fun openTrim(): VideoTrimActivity {
        // Select-movie lists the saved record; tapping its row picks it, and the duration text
        // then opens trimming.
        Navigator.openSelectMovie(main)
        val select = binding<MoviePlayerBinding>(next())
        assertEquals(1, select.rvMovie.adapter!!.itemCount)
        items(select.rvMovie)[0].root.performClick()
        select.durationText.performClick()
        // Returns only once the frame strip's dialog is up, so callers can touch the strip right
        // away.
        return (next() as VideoTrimActivity).also { framesLoaded() }
    }

    /** The frame strip has started drawing its frames (its progress dialog is up). */
    private fun framesLoaded() = await(step = 20) { ShadowDialog.getShownDialogs().any { it is ProcessingDialog } }

    /** Job 2: records [segments] segments of 2 s; returns the trim screen and its binding. */
    private fun recorded(segments: Int = 1): Pair<VideoTrimActivity, FrameEditBindingBase> {
        // ivFrameFour is the button held for each 2 s segment.
        val trim = openTrim()
        val b = binding<FrameEditBindingBase>(trim)
        repeat(segments) { hold(b.ivFrameFour, 2_000) }
        // The latest toast is the failure message, to show why a segment was refused; 2 segments
        // expect "已选4.0s".
        assertEquals(ShadowToast.getTextOfLatestToast(), "已选${2 * segments}.0s", b.tvSelectTime.text.toString())
        return trim to b
    }

    /** Job 2 up to music: records [segments] segments of 2 s and goes on. */
    private fun trimmed(segments: Int = 1): SelectMusicActivity {
        // ivFrameFive goes on from trimming to music.
        recorded(segments).second.ivFrameFive.performClick()
        return next() as SelectMusicActivity
    }

    /** Opens editing of the downloaded movie, its frame strip loading. */
    private fun openEdit(): VideoEditActivity {
        // Opens editing of the copied movie with movie id 1 and an empty last argument.
        Navigator.openVideoEdit(main, moviePath, 1, "")
        return (next() as VideoEditActivity).also { framesLoaded() }
    }

    /** Opens the upload of the downloaded movie. */
    private fun openUpload(): Activity {
        Navigator.openVideoUpload(main, moviePath, 1)
        return next()
    }

    @Test
    fun selectMovieListsDownloadedMoviesAndOpensTrim() {
        Navigator.openSelectMovie(main)
        binding<MoviePlayerBinding>(next()).durationText.performClick()   // no movie picked yet: nothing opens
        // No activity was started by the tap without a pick.
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
        val trim = openTrim()
        // The trim screen gets the picked movie's path and its id.
        assertEquals(moviePath, trim.intent.getStringExtra("videoPath"))
        assertEquals(1L, trim.intent.getLongExtra("movieId", 0))
    }

    @Test
    fun trimRecordsSegmentsTakesAnAddedClipAndOpensMusic() {
        val (trim, b) = recorded()
        // ivFrameOne opens the add-clip screen; nextFor takes the screen the trim screen started.
        b.ivFrameOne.performClick()
        val add = nextFor(trim)
        (items(binding<PageListBinding>(add).rvVideo)[0] as VideoItemBinding3).ivCover.performClick()
        // Picking a cover finishes the add-clip screen, and returnResult then hands its result to
        // the trim screen.
        assertTrue(add.isFinishing)
        returnResult(trim, add)
        b.ivFrameFive.performClick()
        val music = next()
        // The music screen gets a single clip path that exists on disk.
        val clips = music.intent.getStringArrayListExtra("videoList")!!
        assertEquals(1, clips.size)
        assertTrue(File(clips[0]).exists())
    }

    @Test
    fun trimStopsAt15sInAllAndRefusesAnotherSegment() {
        // Raises the movie to 30 s so a 20 s hold can reach the 15 s cap.
        ShadowMediaMetadataRetriever.addMetadata(moviePath, METADATA_KEY_DURATION, "30000")
        val b = binding<FrameEditBindingBase>(openTrim())
        // 80 steps of 250 ms, far past the cap.
        hold(b.ivFrameFour, 20_000)
        val selected = b.tvSelectTime.text.toString()
        // The ticker runs in real time every 50 ms, so the stop can overshoot slightly; 15.0 to
        // 15.3 s is accepted.
        assertTrue(selected, selected.removeSurrounding("已选", "s").toFloat() in 15f..15.3f)
        hold(b.ivFrameFour, 2_000)
        assertEquals("最多剪辑15s视频", ShadowToast.getTextOfLatestToast())
        // The refused segment leaves the selected time as it was.
        assertEquals(selected, b.tvSelectTime.text.toString())
    }

    @Test
    fun addVideoListsShortClipsAndGoesOnToUpload() {
        // Gallery reports a 10 s and a 20 s video, yet only one row is listed, the 10 s clip.
        Navigator.openAddVideo(main, 1)
        val add = binding<PageListBinding>(next())
        val clips = items(add.rvVideo)
        assertEquals(1, clips.size)
        (clips[0] as VideoItemBinding3).ivCover.performClick()
        val upload = next()
        assertTrue(upload is VideoUploadActivity)
        // Tapping the clip opens upload with the gallery path of the 10 s clip.
        assertEquals("$gallery/short.mp4", upload.intent.getStringExtra("videoPath"))
    }

    @Test
    fun selectMusicCollectsUncollectsAndDownloadsATrack() {
        val music = binding<SearchBinding2>(trimmed())
        await { music.recyclerView.adapter!!.itemCount > 0 }
        val online = items(music.recyclerView).map { it as MusicItemBinding }
        // One row per registered music track.
        assertEquals(3, online.size)
        // A tap plays the track (its use button shows), a second tap stops it.
        for (playing in listOf(View.VISIBLE, View.INVISIBLE)) {
            online[0].root.performClick()
            // Runs the pending binding now so the visibility assert sees the tap's effect.
            online[0].executePendingBindings()
            assertEquals(playing, online[0].actionText.visibility)
        }
        // Collects the first track; the title then shows the collected list.
        online[0].collectIcon.performClick()
        // Tapping the title again re-requests the collected list until the backend has the new
        // entry.
        await { music.title.performClick(); Thread.sleep(100); items(music.recyclerView).size == 1 }
        (items(music.recyclerView)[0] as MusicItemBinding).collectIcon.performClick()
        // After uncollecting, re-requesting until the collected list is empty.
        await { music.title.performClick(); Thread.sleep(100); music.recyclerView.adapter!!.itemCount == 0 }
        // The subtitle returns to the online list of three tracks.
        music.subtitle.performClick()
        await { items(music.recyclerView).size == 3 }
        (items(music.recyclerView)[0] as MusicItemBinding).actionText.performClick()
        // Using a track opens the next screen with a trim model holding the downloaded music file
        // and movie id 1.
        val model = next().intent.getParcelableExtra<VideoTrimModel>("trimModel")!!
        assertTrue(File(model.musicPath).length() > 0)
        assertEquals(1L, model.movieId)
    }

    @Test
    fun arrangeReordersClipsPicksATransitionAndComposes() {
        // Two recorded segments give two clips; info goes on to arranging.
        binding<SearchBinding2>(trimmed(2)).info.performClick()
        val arrange = binding<VideoEditBinding>(next())
        assertEquals(2, arrange.rvTrim.adapter!!.itemCount)
        val first = items(arrange.rvTrim)[0].root
        // Rows sorted by screen position and read by thumbnail width (8 or 16), so the result
        // tells the clip order.
        fun order() = items(arrange.rvTrim).sortedBy { it.root.left }.map { (it as VideoTrimItemBinding).thumbnailImage.drawable.intrinsicWidth }
        val before = order()
        val t = SystemClock.uptimeMillis()
        val (x, y) = first.width / 2f to first.height / 2f
        arrange.rvTrim.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Five moves from the first row's centre, each 0.6 of a row width further, up to 3 widths;
        // the up lands at 3 widths.
        for (i in 1..5) arrange.rvTrim.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * first.width * 0.6f, y, 0))
        arrange.rvTrim.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 3 * first.width, y, 0))
        // 500 ms for the drag's animations to settle before reading positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(before.reversed(), order())
        // Rows bound again keep the order the drag left.
        arrange.rvTrim.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(before.reversed(), order())
        val clips = items(arrange.rvTrim).sortedBy { it.root.left }.map { it as VideoTrimItemBinding }
        // The transition icon on the leftmost clip opens the transition panel.
        clips[0].transitionIcon.performClick()
        assertEquals(View.VISIBLE, arrange.viewTransitions.visibility)
        // Waits for the three transitions and for fade.mov to be downloaded with content.
        await { arrange.rvTransition.adapter!!.itemCount == 3 && File(StoragePaths.getTransitionDir() + "fade.mov").length() > 0 }
        // Picks the second transition.
        items(arrange.rvTransition)[1].root.performClick()
        arrange.tvNext.performClick()
        val edit = next()
        // Next composes the clips and opens editing of the composed file.
        assertEquals(StoragePaths.getComposedVideoPath(), edit.intent.getStringExtra("videoPath"))
        assertTrue(File(StoragePaths.getComposedVideoPath()).exists())
    }

    /**
     * Runs on a 411×891 dp xxhdpi screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun editAddsTextAndMusicAndSavesIntoUpload() {
        val edit = openEdit()
        val b = binding<VideoEditBinding2>(edit)
        // Opens a list on the edit screen and picks its first row.
        b.ivShare.performClick()
        items(b.recyclerView)[0].root.performClick()
        fun addText(words: String) {
            b.ivMore.performClick()
            val text = nextFor(edit)
            binding<AbstractSearchBinding>(text).etText.setText(words)
            // tvCancel on the text screen leaves it, and returnResult hands the words to the edit
            // screen.
            binding<AbstractSearchBinding>(text).tvCancel.performClick()
            returnResult(edit, text)
        }
        addText("Night falls")
        assertTrue(AppDriver.texts(b.root).contains("Night falls"))
        // A second text double-tapped at once, before its range is set, is taken off.
        addText("Dawn")
        val dawn = AppDriver.find(b.root) { it is TextView && it.text.toString() == "Dawn" }!!
        val t0 = SystemClock.uptimeMillis()
        // Down, up, down, up at 0, 50, 100 and 150 ms form a double tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEachIndexed { i, action -> dawn.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 50L, action, 0f, 0f, 0)) }
        // Only the first text is left.
        assertEquals(listOf("Night falls"), AppDriver.texts(b.root).filter { it == "Night falls" || it == "Dawn" })
        // The first ivCollect opens the music picker; using a track finishes it.
        b.ivCollect.performClick()
        val music = nextFor(edit)
        val tracks = binding<SearchBinding2>(music).recyclerView
        await { tracks.adapter!!.itemCount > 0 }
        (items(tracks)[0] as MusicItemBinding).actionText.performClick()
        await { music.isFinishing }
        returnResult(edit, music)
        // With music chosen, ivCollect shows a popup whose tv_trim_music opens the audio range
        // panel.
        b.ivCollect.performClick()
        shadowOf(AppDriver.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_trim_music)!!.performClick()
        assertEquals(View.VISIBLE, b.clAudio.visibility)
        // The 10 s window over the 30 s track, dragged past its end, stops at the end.
        val window = b.frameContainer.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // All events share time t; a move to x = 2,000 px clamps the 10 s window to the track end:
        // 30 − 10 = 20 s begin, 30 s end.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2_000f, MotionEvent.ACTION_UP to 2_000f)
            .forEach { (action, x) -> window.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0f, 0)) }
        assertEquals(listOf("20.0s", "30.0s"), listOf(b.tvBegin, b.tvEnd).map { it.text.toString() })
        // Tapping the title closes the audio panel.
        b.tvTitle.performClick()
        assertEquals(View.GONE, b.clAudio.visibility)
        b.ivEffect.performClick()
        val mix = shadowOf(AppDriver.app).latestPopupWindow
        await { mix.isShowing }
        // Setting the origin volume bar to 30 updates its percent label at once.
        mix.contentView.findViewById<SeekBar>(R.id.sb_origin)!!.progress = 30
        assertEquals("30%", mix.contentView.findViewById<TextView>(R.id.tv_origin_percent)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // tvTip saves and opens upload with the saved output file.
        b.tvTip.performClick()
        val upload = next()
        assertEquals(StoragePaths.DEST_FILE_PATH, upload.intent.getStringExtra("videoPath"))
        assertTrue(File(StoragePaths.DEST_FILE_PATH).exists())
    }

    @Test
    fun editLaysAHeldEffectAndTakesItBackButNotOnATap() {
        val edit = openEdit()
        val b = binding<VideoEditBinding2>(edit)
        b.ivFilter.performClick()
        // Scrolling and idling makes the holder for position exist before it is looked up.
        fun cell(position: Int): View {
            b.recyclerView.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            return b.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val first = cell(0)
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int) = first.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0f, 0f, 0))
        // A tap: down then up at once.
        touch(MotionEvent.ACTION_DOWN); touch(MotionEvent.ACTION_UP)
        // 500 ms of real time plus an idle lets any delayed hold start run; a tap still lays no
        // effect.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(edit.sdkManager.allMediaEffects.isEmpty())
        touch(MotionEvent.ACTION_DOWN)
        await { edit.sdkManager.allMediaEffects.isNotEmpty() }
        // 2 s of main-looper time while held; the effect's range then spans from 0 to about 2 s,
        // containing 0 and 1.9 but not 2.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        touch(MotionEvent.ACTION_UP)
        val range = edit.sdkManager.allMediaEffects.single().atTimeRange
        assertEquals(listOf(true, true, false), listOf(0.0, 1.9, 2.1).map { range.contains(it) })
        // Position 4 is the undo cell, fully opaque once an effect exists.
        val undo = cell(4)
        assertEquals(1f, undo.alpha)
        undo.performClick()
        assertTrue(edit.sdkManager.allMediaEffects.isEmpty())
        // Undo removes the effect and rewinds playback to 0.
        assertEquals(0, edit.shortVideoEditor.currentPosition)
    }

    /** Waits until a row of [list], scrolled into view, shows [text]. */
    private fun shows(list: RecyclerView, text: String) =
        await { AppDriver.rowTexts(list).any { text in it.joinToString().replace("\n", "") } }

    @Test
    fun uploadWithAPickedCoverPublishesThePrevueOntoTheFeedAndMinePage() {
        // The picked file sits at the path Gallery's "file" row reports.
        val picked = File("$gallery/cover.png").also { File("stubs/com/talratro/stub/server/media/cover.png").copyTo(it, true) }
        val screen = openUpload()
        val upload = binding<PublishEditBaseBinding>(screen)
        upload.ivCover.performClick()
        // Picking through ivCover sets the cover from the gallery image.
        AppDriver.pickImage(screen)   // the gallery's one image
        upload.etContent.setText("My harbor cut")
        // tvTitle publishes.
        upload.tvTitle.performClick()
        await { ShadowToast.getTextOfLatestToast() == "上传成功" }
        // Exactly one prevue on the backend carries the title.
        val prevue = AppDriver.backend.prevues.single { it.prevueName == "My harbor cut" }
        // Published by user 1 for movie 1.
        assertEquals(listOf(1L, 1L), listOf(prevue.userId, prevue.movieId))
        assertTrue(AppDriver.backend.file(prevue.url)!!.isNotEmpty())
        // The stored cover holds exactly the picked file's bytes.
        assertTrue(picked.readBytes().contentEquals(AppDriver.backend.file(prevue.cover)))

        // A relaunch reloads the feed and the own page from the backend.
        AppDriver.launch()
        val relaunched = next()
        shows(AppDriver.home(relaunched).rvMain, "My harbor cut")
        val mine = binding<AbstractVideoListBinding>(AppDriver.mine(relaunched)).rvMineMovie
        // The own page's header shows its count text with the new prevue; its prevue view then
        // lists the title.
        shows(mine, "预告 2")
        AppDriver.row<MineBinding>(mine, 0).prevueView.performClick()
        shows(mine, "My harbor cut")
    }

    @Test
    fun uploadWithoutATitleAsksForOne() {
        val upload = openUpload()
        // tvTitle publishes, here with no title entered.
        binding<PublishEditBaseBinding>(upload).tvTitle.performClick()
        assertEquals("请填写视频标题", ShadowToast.getTextOfLatestToast())
        // The screen stays open for the title.
        assertTrue(!upload.isFinishing)
    }

    companion object {
        /**
         * Sample data shared by every registered track.
         */
        val frames = ByteArray(10 shl 20)
        /**
         * A getter, so each use reads the current test's application, which Robolectric creates
         * anew for each test.
         */
        val gallery get() = AppDriver.app.getExternalFilesDir(null)!!.path + "/gallery"
    }
}
