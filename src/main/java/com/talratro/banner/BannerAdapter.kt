package com.talratro.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.databinding.BannerHeaderBinding
import com.talratro.model.BannerViewModel
import com.talratro.util.glide.GlideImageLoader
import com.github.markzhai.recyclerview.BindingViewHolder
import com.github.markzhai.recyclerview.MultiTypeAdapter
import com.utils.SpUtils
import com.youth.banner.Transformer

class BannerAdapter(private val mContext: Context) : MultiTypeAdapter(mContext) {

    private lateinit var mBannerList: List<BannerViewModel>
    private lateinit var indicators: ArrayList<ImageView>
    private lateinit var mBannerBinding: BannerHeaderBinding
    private lateinit var mSelectListener: OnTypeSelectListener
    private lateinit var typeText: String
    private lateinit var sortText: String

    fun setTypeText(typeText: String) {
        this.typeText = typeText
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val holder: BindingViewHolder<ViewDataBinding>
        when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.inflate<BannerHeaderBinding>(mLayoutInflater, getLayoutRes(viewType), parent, false)
                holder = BannerViewHolder(binding)
            }
            else -> holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                mBannerBinding.tvAllType.text = typeText
                mBannerBinding.tvAllSort.text = sortText
                mBannerBinding.executePendingBindings()
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    private fun updateIndicator(position: Int) {
        val size = indicators.size
        var i = 0
        while (i < size) {
            val imageView = indicators[i]
            imageView.setImageResource(R.mipmap.info_label_icon_normal)
            i++
        }
        if (indicators.size > position) {
            indicators[position].setImageResource(R.mipmap.info_label_icon_press)
        }
    }

    inner class BannerViewHolder(binding: BannerHeaderBinding) : BindingViewHolder<ViewDataBinding>(binding) {

        init {
            mBannerBinding = binding
            val images = mBannerList.map { item-> item.cover }
            mBannerBinding.tvAllType.setOnClickListener { mSelectListener.onTypeClick(mBannerBinding.tvAllType) }
            mBannerBinding.ivRight.setOnClickListener { mSelectListener.onTypeClick(mBannerBinding.tvAllType) }
            mBannerBinding.tvAllSort.setOnClickListener { mSelectListener.onSortClick(mBannerBinding.tvAllSort) }
            mBannerBinding.ivLeft.setOnClickListener { mSelectListener.onSortClick(mBannerBinding.tvAllSort) }
            mBannerBinding.banner.setImages(images).setBannerStyle(0)
                .setBannerAnimation(Transformer.ZoomOutSlide)
                .setImageLoader(GlideImageLoader()).setDelayTime(3000).start()

            initIndicators(mBannerBinding.llIndicators,images.size)
            mBannerBinding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    updateIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            mBannerBinding.banner.setOnBannerListener { position ->
                val bean = mBannerList[position]
                when (bean.redirectType) {
                    0 -> Navigator.instance.openWebView(
                        mContext,
                        bean.url + "?app=1&client=3&token=" + SpUtils.getString(
                            "access_token",
                            "",
                            "account"
                        ),
                        bean.description
                    )
                    1 -> Navigator.instance.openFilmList(mContext, bean.refId)
                }
            }
        }

        override fun getBinding(): BannerHeaderBinding {
            return mBannerBinding
        }
    }

    fun setBannerList(bannerList: List<BannerViewModel>) {
        mBannerList = bannerList
    }

    interface OnTypeSelectListener {
        fun onSortClick(v: View)

        fun onTypeClick(v: View)
    }

    fun setSelectListener(selectListener: OnTypeSelectListener) {
        mSelectListener = selectListener
    }

    fun setSortText(sortText: String) {
        this.sortText = sortText
        notifyDataSetChanged()
    }

    fun initIndicators(indicatorLayout: LinearLayout, count: Int) {
        indicators = ArrayList(count)
        indicatorLayout.removeAllViews()
        for (i in 0 until count) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.view_indicator, null)
            indicators.add(view.findViewById(R.id.image_indicator))
            indicators[i].setImageResource(R.mipmap.info_label_icon_normal)
            if (i == 0) {
                indicators[i].setImageResource(R.mipmap.info_label_icon_press)
            }
            indicatorLayout.addView(view)
        }
    }
}
