/*
 * Shows one film list. onCreate reads "filmId", sets up a three-column movie grid whose taps open
 * the video detail screen, and then calls loadFilms. loadFilms passes the id to a
 * FilmListInfoRequest and runs it with FilmListCallback. On success, the callback fills in the
 * cover, title, issue number, movie count, update date and description, tints the label prefixes,
 * and adds the parsed movies to the adapter.
 */
package com.talratro.view.video

import android.annotation.SuppressLint
import com.example.webdemo.network.ApiConfig
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.callback.MovieListener
import com.talratro.databinding.FilmListBinding
import com.talratro.model.MovieViewModel
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.FilmListInfoRequest
import com.talratro.network.result.FilmListInfoResult
import com.talratro.util.glide.ImageLoader
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Locale

class FilmListActivity : BaseActivity() {

    private lateinit var mBinding: FilmListBinding
    private lateinit var mAdapter: SingleTypeAdapter<MovieViewModel>
    /**
     * Defaults to 0 when the "filmId" extra is missing.
     */
    private var filmId: Long = 0
    /**
     * The presenter is created once with the activity and reused on every loadFilms call.
     */
    private val presenter = FilmListInfoRequest()


    /**
     * setListId must run before execute so that the request carries the current filmId.
     */
    fun loadFilms(){
        presenter.setListId(filmId)
        presenter.execute(FilmListCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_film_list)

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        filmId = intent.getLongExtra("filmId", 0)
        mBinding.rvFilm.layoutManager = GridLayoutManager(mContext, 3)

        mAdapter = SingleTypeAdapter(mContext, R.layout.item_movie)

        mBinding.rvFilm.adapter = mAdapter

        mAdapter.setPresenter(object : MovieListener {
            override fun onMovieClick(movie: MovieViewModel) {
                Navigator.openVideoDetail(mContext, movie.movieUrl, movie.movieId)
            }
        })

        // Turns off nested scrolling for the grid, so it does not pass its scroll events to a
        // nested-scrolling parent.
        mBinding.rvFilm.isNestedScrollingEnabled = false

       loadFilms()

    }

    /**
     * Being an inner class lets the callback reach mBinding, mAdapter and mContext; the activity
     * is passed to the ApiErrorObserver base.
     */
    private inner class FilmListCallback(activity: Activity) : ApiErrorObserver<FilmListInfoResult>(activity){

        @SuppressLint("SetTextI18n")
        override fun onSuccess(t: FilmListInfoResult) {
            super.onSuccess(t)
            // A null data field throws here, before any view below is updated.
            val data = t.data?:throw NullPointerException()
            // The cover URL is the base returned by ApiConfig.media joined with the relative
            // filmListCover path.
            ImageLoader.load(mContext, ApiConfig.media("https://pic.media-host.example/") + data.filmListCover,mBinding.ivCover)

            val dates = "更新于："+DateFormatUtils.formatTime(data.updateTime,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

            val desc = "简介：" + data.filmListDesc


            mBinding.tvFilmTitle.text = data.filmListName
            mBinding.tvFilmIndex.text = "第" + data.index + "期片单"

            // The size of the parsed list sets the count text; for example, 12 movies gives
            // "12部片子".
            val list = MovieViewModel().parseFromFilmData(data)
            mBinding.tvFilmCount.text = list.size.toString() + "部片子"

            val date = SpannableStringBuilder(dates)
            val des = SpannableStringBuilder(desc)

            // Colours the label prefix without an underline
            val unUnderSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#a6ffffff")
                    ds.isUnderlineText = false
                }

                // The click handler does nothing; the span is there only so that updateDrawState
                // can restyle the text.
                override fun onClick(view: View) {
                }
            }
            // Span ends are exclusive, so 4 covers exactly the four characters of "更新于：" and 3
            // covers "简介：", and the text after each label keeps its normal colour.
            date.setSpan(unUnderSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            des.setSpan(unUnderSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding.tvFilmTime.text = date
            mBinding.tvFilmIntroduction.text = des

            // addAll appends, so each further successful load adds its movies after the ones
            // already shown.
            mAdapter.addAll(list)

        }

    }


}
