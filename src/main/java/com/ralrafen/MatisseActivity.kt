/*
 * Builds the picker screen in code: a bar with back and done labels above a grid of square
 * thumbnails. The settings come from SelectionSpec.current when the activity is constructed, and
 * MediaStore is queried once in onCreate to fill items. A tap on a cell toggles its Item in
 * selected, up to maxSelectable, and redraws the grid. The done label shows the picked count
 * against the limit. Once at least one image is picked, a tap on it returns their paths and
 * finishes.
 */
package com.ralrafen

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The picker: lists the device's images of the chosen MIME types from MediaStore, newest first,
 * and returns the paths of the picked ones under [Matisse.EXTRA_RESULT_SELECTION_PATH].
 */
class MatisseActivity : AppCompatActivity() {

    /**
     * A plain class, so equality is identity: selected.remove and the in-check match only the very
     * Item instance taken from items.
     */
    private class Item(val uri: Uri, val path: String)

    /**
     * Read once, when the activity is constructed; a later assignment to SelectionSpec.current
     * does not change an open picker.
     */
    private val spec = SelectionSpec.current
    private val items = ArrayList<Item>()
    private val selected = ArrayList<Item>()
    private lateinit var doneText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the window and to every view built
        // below; 0 keeps the manifest theme.
        if (spec.themeId != 0) setTheme(spec.themeId)
        super.onCreate(savedInstanceState)
        requestedOrientation = spec.orientation
        val density = resources.displayMetrics.density
        val screenWidth = resources.displayMetrics.widthPixels
        // Integer division: a 1080 px wide screen with spanCount 3 gives 360 px cells, and
        // thumbnailScale 0.5 then asks the engine for 180 px thumbnails.
        val cellSize = screenWidth / spec.spanCount

        val bar = LinearLayout(this)
        bar.gravity = Gravity.CENTER_VERTICAL
        val backText = TextView(this)
        backText.text = "返回"
        backText.setOnClickListener { finish() }
        doneText = TextView(this)
        doneText.gravity = Gravity.END
        // With nothing picked the tap is ignored, so an empty result is never returned through
        // this path.
        doneText.setOnClickListener { if (selected.isNotEmpty()) finishWithResult() }
        val padding = (12 * density).toInt()
        backText.setPadding(padding, padding, padding, padding)
        doneText.setPadding(padding, padding, padding, padding)
        bar.addView(backText)
        // Width 0 with weight 1 gives the done label all the space the back label leaves, and its
        // END gravity pushes the text to the right edge.
        bar.addView(doneText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, spec.spanCount)
        grid.adapter = GridAdapter(cellSize, (cellSize * spec.thumbnailScale).toInt())

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar)
        // Height 0 with weight 1 makes the grid fill everything below the bar.
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // doneText must already exist here, as updateDoneText writes to it; the query runs on the
        // main thread before the first layout.
        loadMedia()
        updateDoneText()
    }

    private fun loadMedia() {
        val types = spec.mimeTypes.map { it.mimeTypeName }
        // One placeholder per type: JPEG and PNG give "mime_type IN (?,?)" with the arguments
        // image/jpeg and image/png.
        val selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + types.joinToString(",") { "?" } + ")"
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val filesUri = MediaStore.Files.getContentUri("external")
        // A null cursor leaves items empty and the grid blank; use closes the cursor after the
        // loop.
        contentResolver.query(filesUri, projection, selection, types.toTypedArray(),
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATA, in projection order; the row id is
                // appended to the images content uri that the engine loads.
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                items.add(Item(uri, cursor.getString(1)))
            }
        }
    }

    /**
     * A tap on a picked item always unpicks it. At the limit, a new pick is dropped without
     * feedback: with maxSelectable 1 and one image picked, the user must unpick it before choosing
     * another.
     */
    private fun toggle(item: Item) {
        if (selected.remove(item)) return updateDoneText()
        if (selected.size >= spec.maxSelectable) return
        selected.add(item)
        updateDoneText()
    }

    private fun updateDoneText() {
        doneText.text = "完成(" + selected.size + "/" + spec.maxSelectable + ")"
    }

    private fun finishWithResult() {
        val data = Intent()
        // Paths are returned in the order they were picked.
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, ArrayList(selected.map { it.path }))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * An inner class, so it reads the activity's items and selected lists directly rather than
     * keeping copies.
     */
    private inner class GridAdapter(private val cellSize: Int, private val thumbnailSize: Int) :
        RecyclerView.Adapter<GridAdapter.Holder>() {

        inner class Holder(val cell: FrameLayout, val image: ImageView, val check: TextView) : RecyclerView.ViewHolder(cell)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cell = FrameLayout(parent.context)
            // Cells are cellSize squares, so spanCount of them fill the screen width.
            cell.layoutParams = ViewGroup.LayoutParams(cellSize, cellSize)
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(image, FrameLayout.LayoutParams(cellSize, cellSize))
            val check = TextView(parent.context)
            check.text = "✓"
            check.setTextColor(Color.WHITE)
            check.setBackgroundColor(0x8812B7F5.toInt())
            check.gravity = Gravity.CENTER
            // The check badge is a quarter of the cell, in the top right corner: a 360 px cell
            // gives a 90 px badge.
            val checkSize = cellSize / 4
            cell.addView(check, FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP or Gravity.END))
            return Holder(cell, image, check)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // With no engine set, no thumbnail is requested for the cell.
            spec.imageEngine?.loadThumbnail(this@MatisseActivity, thumbnailSize, holder.image, item.uri)
            // The check mark is set only here, at bind time, from membership in selected.
            holder.check.visibility = if (item in selected) View.VISIBLE else View.GONE
            // The listener is replaced on each bind, so a recycled cell toggles the item it now
            // shows.
            holder.cell.setOnClickListener {
                toggle(item)
                // Every cell is rebound after each tap, even one dropped at the limit, so the
                // check marks match selected.
                notifyDataSetChanged()
            }
        }
    }
}
