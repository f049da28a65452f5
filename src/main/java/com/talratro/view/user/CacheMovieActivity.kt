/*
 * Shows the movie files cached in the app's movie directory as a three-column grid, and lets the
 * user select and delete them. On create, storage permission is checked, and requested when
 * needed, before initMovieList matches each file to its stored MovieViewModel record by local path
 * and fills the adapter. A header button toggles an edit mode. Only in that mode does the
 * presenter's toggleSelect add movies to selectedMovies and number them. The delete button opens a
 * confirm dialog that removes those files and rebuilds the grid from movieList.
 */
package com.talratro.view.user

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.base.BaseActivity
import com.talratro.databinding.MovieListBinding
import com.talratro.model.MovieViewModel
import com.talratro.view.widget.MessageDialog
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.DecimalFormat

class CacheMovieActivity : BaseActivity() {

    /**
     * Holds the permission request subscription so onDestroy can dispose it. It stays null when no
     * request was needed.
     */
    private var disposable: Disposable? = null
    private lateinit var customDialog: MessageDialog
    private lateinit var binding: MovieListBinding
    private lateinit var rxPermissions: RxPermissions
    /**
     * Assigned only by initMovieList. Both the delete dialog and toggleSelect read it after
     * loading.
     */
    private lateinit var movieList: ArrayList<MovieViewModel>
    /**
     * Keeps movies in the order they were picked, and that order drives the numbers toggleSelect
     * assigns.
     */
    private val selectedMovies = ArrayList<MovieViewModel>()
    private lateinit var adapter: SingleTypeAdapter<MovieViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cache_movie)
        rxPermissions = RxPermissions(this)

        binding.image.setOnClickListener { finish() }
        // The label text doubles as the edit-mode flag. While it reads 编辑, editing is off, and
        // toggleSelect checks the same text.
        binding.tvEdit.setOnClickListener {
            if (binding.tvEdit.text == "编辑") {
                binding.viewBottom.visibility = View.VISIBLE
                binding.tvCount.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
                binding.tvEdit.text = "删除"
            } else {
                binding.viewBottom.visibility = View.GONE
                binding.tvCount.visibility = View.GONE
                binding.btnDelete.visibility = View.GONE
                binding.tvEdit.text = "编辑"
            }
        }

        binding.btnDelete.setOnClickListener {
            // An empty selection opens no dialog.
            if (selectedMovies.size > 0) {
                showDeleteDialog()
            }
        }

        adapter = SingleTypeAdapter(context, R.layout.item_cache_movie)
        adapter.setPresenter(MovieItemListener())
        binding.rvMovie.layoutManager = GridLayoutManager(context, 3)
        binding.rvMovie.adapter = adapter

        customDialog = MessageDialog(context, R.style.CustomDialog)

        checkPermissionAndLoad()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }


    private fun checkPermissionAndLoad() {
        if (PermissionUtils.needStoragePermission()) {
            // Both storage permissions are requested together, and the callback gets true only
            // when all are granted. On denial, each permission is checked for a rationale before a
            // toast is shown.
            disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        when {
                            granted ->
                                initMovieList()
                            // If neither permission can still show a rationale, the else branch is
                            // reached and only a toast is shown.
                            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ->
                                ToastUtils.show(context, "已拒绝存储卡权限")
                            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ->
                                ToastUtils.show(context, "已拒绝存储卡权限")
                            else ->
                                ToastUtils.show(context, "获取权限失败，需去系统设置中打开")
                        }

                    }
        } else {
            initMovieList()
        }

    }

    private fun initMovieList() {
        movieList = ArrayList()
        // If the result is null, movieList stays empty and the adapter is untouched.
        val files = FileUtils.listFiles(StoragePaths.instance.movieDir, false)
        if (files != null) {
            files.removeAll { TextUtils.isEmpty(FileUtils.getFileName(it)) }
            files.forEach { file: File ->
                // Look up the stored movie whose local path matches this file
                val movieViewModel = MovieViewModel().queryFirst<MovieViewModel> { this.equalTo("localUrl", file.path) }
                // Files with no matching record are left out of the grid.
                if (movieViewModel != null) {
                    movieList.add(movieViewModel)
                }
            }
            adapter.addAll(movieList)
        }
    }

    private fun showDeleteDialog() {
        customDialog.show()
        customDialog.setTitleVisible(true)
        customDialog.setTitleText("是否确认删除")
        customDialog.setContentText("删除后的视频素材无法恢复哦，请谨慎操作")
        customDialog.setLeftText("取消")
        customDialog.setRightText("确定")
        customDialog.enableCancel(false)
        customDialog.setContentCentered()
        customDialog.setListener(object : MessageDialog.MessageListener {
            override fun onLeft() {
                customDialog.dismiss()
            }

            override fun onRight() {
                customDialog.dismiss()
                for (movie in selectedMovies) {
                    // Only the files on disk are removed here. Each movie is then dropped from
                    // movieList by equality with the selected objects.
                    FileUtils.deleteFile(movie.localUrl)
                }
                movieList.removeAll(selectedMovies)
                selectedMovies.clear()
                // The count reads zero because the selection was just cleared.
                binding.tvCount.text = getString(R.string.select_count, selectedMovies.size)
                // Clearing and re-adding rebuilds the grid from the updated list.
                adapter.clear()
                adapter.addAll(movieList)
            }
        })
    }


    inner class MovieItemListener internal constructor() : BaseViewAdapter.Presenter {

        fun toggleSelect(movie: MovieViewModel) {
            if (binding.tvEdit.text == "编辑") {
                return
            }
            // The flag flips on every tap in edit mode, so a second tap deselects the movie.
            movie.select = !movie.select

            if (movie.select) {
                selectedMovies.add(movie)
            } else {
                selectedMovies.remove(movie)
            }

            // Number the selected movies in the order they were picked
            for ((index, model) in selectedMovies.withIndex()) {
                for (vm in movieList) {
                    // Matching is by movieName, so every listed movie sharing a name gets the same
                    // number. For example, with A, B and C picked in that order, deselecting B
                    // renumbers C from 03 to 02.
                    if (model.movieName == vm.movieName) {
                        val format = DecimalFormat("00")
                        vm.index = format.format(index + 1)
                    }
                }
            }

            binding.tvCount.text = getString(R.string.select_count, selectedMovies.size)
        }

        fun openMovie(movie: MovieViewModel) {
            // The preview is opened with the file path stored on the record.
            Navigator.instance.openVideoPreview(context, movie.localUrl)
        }
    }


}
