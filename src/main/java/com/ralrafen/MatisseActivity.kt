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
 * The picker: lists the device's media of the chosen MIME types from MediaStore, newest first,
 * and returns the paths of the picked ones under "extra_result_selection_path".
 */
class MatisseActivity : AppCompatActivity() {

    private class Item(val uri: Uri, val path: String, val isVideo: Boolean)

    private val items = ArrayList<Item>()
    private val selected = ArrayList<Item>()
    private lateinit var doneText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        if (SelectionSpec.themeId != 0) setTheme(SelectionSpec.themeId)
        super.onCreate(savedInstanceState)
        requestedOrientation = SelectionSpec.orientation
        val density = resources.displayMetrics.density
        val screenWidth = resources.displayMetrics.widthPixels
        val spanCount = if (SelectionSpec.gridExpectedSize > 0) {
            Math.max(1, screenWidth / SelectionSpec.gridExpectedSize)
        } else SelectionSpec.spanCount
        val cellSize = screenWidth / spanCount

        val bar = LinearLayout(this)
        bar.gravity = Gravity.CENTER_VERTICAL
        val backText = TextView(this)
        backText.text = "返回"
        backText.setOnClickListener { finish() }
        doneText = TextView(this)
        doneText.gravity = Gravity.END
        doneText.setOnClickListener { if (selected.isNotEmpty()) finishWithResult() }
        val padding = (12 * density).toInt()
        backText.setPadding(padding, padding, padding, padding)
        doneText.setPadding(padding, padding, padding, padding)
        bar.addView(backText)
        bar.addView(doneText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, spanCount)
        grid.adapter = GridAdapter(cellSize, (cellSize * SelectionSpec.thumbnailScale).toInt())

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar)
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        loadMedia()
        updateDoneText()
    }

    private fun loadMedia() {
        val types = SelectionSpec.mimeTypes.map { it.mimeTypeName }
        val selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + types.joinToString(",") { "?" } + ")"
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE)
        val filesUri = MediaStore.Files.getContentUri("external")
        contentResolver.query(filesUri, projection, selection, types.toTypedArray(),
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val isVideo = cursor.getString(2)?.startsWith("video") == true
                val contentUri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                items.add(Item(ContentUris.withAppendedId(contentUri, cursor.getLong(0)), cursor.getString(1), isVideo))
            }
        }
    }

    private fun toggle(item: Item) {
        if (selected.remove(item)) return updateDoneText()
        if (selected.size >= SelectionSpec.maxSelectable) return
        // Exclusive: images and videos are not picked together.
        if (SelectionSpec.mediaTypeExclusive && selected.isNotEmpty() && selected[0].isVideo != item.isVideo) return
        selected.add(item)
        updateDoneText()
    }

    private fun updateDoneText() {
        doneText.text = "完成(" + selected.size + "/" + SelectionSpec.maxSelectable + ")"
    }

    private fun finishWithResult() {
        val data = Intent()
        data.putStringArrayListExtra("extra_result_selection_path", ArrayList(selected.map { it.path }))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private inner class GridAdapter(private val cellSize: Int, private val thumbnailSize: Int) :
        RecyclerView.Adapter<GridAdapter.Holder>() {

        inner class Holder(val cell: FrameLayout, val image: ImageView, val check: TextView) : RecyclerView.ViewHolder(cell)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cell = FrameLayout(parent.context)
            cell.layoutParams = ViewGroup.LayoutParams(cellSize, cellSize)
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(image, FrameLayout.LayoutParams(cellSize, cellSize))
            val check = TextView(parent.context)
            check.setTextColor(Color.WHITE)
            check.setBackgroundColor(0x8812B7F5.toInt())
            check.gravity = Gravity.CENTER
            val checkSize = cellSize / 4
            cell.addView(check, FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP or Gravity.END))
            return Holder(cell, image, check)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            SelectionSpec.imageEngine?.loadThumbnail(this@MatisseActivity, thumbnailSize, holder.image, item.uri)
            val index = selected.indexOf(item)
            holder.check.visibility = if (index < 0) View.GONE else View.VISIBLE
            holder.check.text = if (SelectionSpec.countable) (index + 1).toString() else "✓"
            holder.cell.setOnClickListener {
                toggle(item)
                notifyDataSetChanged()
            }
        }
    }
}
