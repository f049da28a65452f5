/*
 * Maps Android layout resource ids to binding objects for the data binding framework. A static
 * table turns each of 75 R.layout ids into a dense internal id from 1 to 75. getDataBinder uses
 * that id to pick one of two switch methods, each covering a block of 50 ids, which checks the
 * root view's tag and constructs the matching binding class. The other overrides convert a tag to
 * a layout id, turn BR ids back into field names by reflection, and list the mappers this one
 * depends on. All lookup state is the static table, filled once when the class loads and only read
 * afterwards.
 */
package com.talratro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.databinding.AttentionFansItemBinding2;
import com.talratro.databinding.AttentionFansItemBindingImpl;
import com.talratro.databinding.BannerItemBinding2;
import com.talratro.databinding.CertificationBinding;
import com.talratro.databinding.CertificationBinding2;
import com.talratro.databinding.CommentDialogBinding;
import com.talratro.databinding.CommentItemBinding;
import com.talratro.databinding.CopyBinding;
import com.talratro.databinding.DiscoverBindingImpl;
import com.talratro.databinding.DiscoverItemBinding;
import com.talratro.databinding.EditTextFragmentBinding;
import com.talratro.databinding.EditUserInfoBindingImpl;
import com.talratro.databinding.FansListBinding;
import com.talratro.databinding.FilterItemBinding;
import com.talratro.databinding.FragmentHomeBinding;
import com.talratro.databinding.HomeBannerBinding;
import com.talratro.databinding.HomeFragmentBinding;
import com.talratro.databinding.LoginActivityBinding;
import com.talratro.databinding.LoginBinding;
import com.talratro.databinding.LoginBinding2;
import com.talratro.databinding.MessageItemBinding;
import com.talratro.databinding.MessageListBinding;
import com.talratro.databinding.MineBindingImpl;
import com.talratro.databinding.MineFragmentBinding;
import com.talratro.databinding.MineFragmentBinding2;
import com.talratro.databinding.MovieDetailBinding;
import com.talratro.databinding.MovieDetailBindingImpl;
import com.talratro.databinding.MovieInteractionBindingImpl;
import com.talratro.databinding.MovieItemBinding2;
import com.talratro.databinding.MovieItemBinding4;
import com.talratro.databinding.MovieItemBinding6;
import com.talratro.databinding.MovieItemBinding7;
import com.talratro.databinding.MovieItemBinding8;
import com.talratro.databinding.MovieItemBindingImpl;
import com.talratro.databinding.MovieListBinding2;
import com.talratro.databinding.MoviePlayerBindingImpl;
import com.talratro.databinding.MusicItemBinding;
import com.talratro.databinding.OtherUserMovieBinding;
import com.talratro.databinding.PhoneBindBinding;
import com.talratro.databinding.PictureEditBinding;
import com.talratro.databinding.PrevueItemBinding;
import com.talratro.databinding.PublishEditBinding;
import com.talratro.databinding.RegisterBinding;
import com.talratro.databinding.RegisterBinding2;
import com.talratro.databinding.ReportReasonBinding;
import com.talratro.databinding.SearchBinding;
import com.talratro.databinding.SearchBinding3;
import com.talratro.databinding.SearchUserItemBinding;
import com.talratro.databinding.SettingsActivityBinding;
import com.talratro.databinding.SimpleLayoutBinding;
import com.talratro.databinding.SplashBinding;
import com.talratro.databinding.TitleBarBindingImpl;
import com.talratro.databinding.TitleBarBindingImpl2;
import com.talratro.databinding.TitleBarBindingImpl3;
import com.talratro.databinding.ToolbarBindingImpl;
import com.talratro.databinding.TransitionBindingImpl;
import com.talratro.databinding.TypeItemBindingImpl;
import com.talratro.databinding.UserCardBinding;
import com.talratro.databinding.UserInfoActivityBinding;
import com.talratro.databinding.UserInfoBinding2;
import com.talratro.databinding.UserProfileBindingImpl;
import com.talratro.databinding.VideoEditBinding3;
import com.talratro.databinding.VideoEditBindingImpl;
import com.talratro.databinding.VideoItemBinding2;
import com.talratro.databinding.VideoItemBinding4;
import com.talratro.databinding.VideoItemBindingImpl;
import com.talratro.databinding.VideoListBinding;
import com.talratro.databinding.VideoPlayerBinding2;
import com.talratro.databinding.VideoPreviewBinding;
import com.talratro.databinding.VideoTrimItemBinding2;
import com.talratro.databinding.WebBinding2;
import com.talratro.databinding.WebFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches on internal ids rather than raw R.layout values, so the switch cases stay small,
 * contiguous integers no matter what values the resource compiler gives the layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper  {

  /**
   * Keys are R.layout ids and values are internal ids from 1 to 75; the initial capacity of 75
   * matches the number of entries put below. SparseIntArray.get returns 0 for a key that was never
   * put, so 0 means "layout not handled here", and no real entry may use 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Internal ids run from 1 upward in alphabetical order of layout name and start at 1, not 0,
    // so a stored value can never look like the missing-key default. Ids 1 to 50 are served by
    // bindFirstLayoutGroup and 51 to 75 by bindSecondLayoutGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_add_video, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_attention_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_bind_phone, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_business_card, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_business_card_other, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_cache_movie, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_certification, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_certification_fail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_certification_ing, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_certification_not, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_certification_reason, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_clip_picture, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_complete_material, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_edit_material, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_fans_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_film_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_forget_password, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_how_upload_movie, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_launcher, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_login_email, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_login_phone, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_login_select, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_main, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_message, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_mine, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_movie_action, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_movie_upload, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_other_user, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_register_email, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_search, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_select_movie, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_select_music, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_setting, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_detail, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_edit, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_preview, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_prevue, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_text, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_trim, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_trim_new, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_video_upload, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_web_page, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.activity_webview, 43);
    // The fragment_ layouts take ids 44 to 46, so they are still handled by the first group
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.fragment_discover, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.fragment_main, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.fragment_recommend, 46);
    // The item_ layouts start at 47, so item_attention through item_cache_movie (47 to 50) belong
    // to the first group and the rest fall into the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_attention, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_banner, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_banner_image, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_cache_movie, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_comment, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_discover, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_fans, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_filter, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_main_video, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_message, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_mine_movie, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_mine_prevue, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_mine_top, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_movie, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_movie_prevue, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_music, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_other_user_movie, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_other_user_prevue, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_other_user_top, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_recommend_video, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_search_movie, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_search_prevue, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_search_user, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_select_movie, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_select_video, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_transition, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_type, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_video, 74);
    // 75 is the highest id, and it must have a matching case in bindSecondLayoutGroup. A new
    // layout needs an entry here, a case in the group chosen by (id - 1) / 50, and, past id 100, a
    // third group method plus a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talratro.R.layout.item_video_trim, 75);
  }

  /**
   * Builds the binding for internal ids 1 to 50, each of which has exactly one case. A case
   * returns a new binding only when the view's tag is the exact string "layout/<layout name>_0",
   * and it throws IllegalArgumentException otherwise. An id outside 1 to 50 matches no case and
   * gives null.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case block ends in either a return or a throw, so control never falls through into the
    // next case.
    switch(internalId) {
      case  1:{
        // The literal is the receiver of equals, so a tag of another type or a different string
        // just fails the test and reaches the throw below, without a ClassCastException. For
        // example, a tag "layout/activity_add_video_1" does not match and throws.
        if ("layout/activity_add_video_0".equals(tag)) {
          // The first two cases name their binding classes in full instead of importing them. The
          // result is the same.
          return new com.talratro.databinding.VideoSelectBinding(component, view);
        }
        // The message names the expected layout and includes the tag actually received, which is
        // what to check when a layout's root view carries the wrong tag.
        throw new IllegalArgumentException("The tag for activity_add_video is invalid. Received: " + tag);
      }
      case  2:{
        if ("layout/activity_attention_list_0".equals(tag)) {
          return new com.talratro.databinding.AttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attention_list is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new PhoneBindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/activity_business_card_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/activity_business_card_other_0".equals(tag)) {
          return new UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_card_other is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/activity_cache_movie_0".equals(tag)) {
          return new MovieListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache_movie is invalid. Received: " + tag);
      }
      case  7:{
        if ("layout/activity_certification_0".equals(tag)) {
          return new CertificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/activity_certification_fail_0".equals(tag)) {
          return new ReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification_fail is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/activity_certification_ing_0".equals(tag)) {
          return new TitleBarBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification_ing is invalid. Received: " + tag);
      }
      case  10:{
        if ("layout/activity_certification_not_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification_not is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/activity_certification_reason_0".equals(tag)) {
          return new CertificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification_reason is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/activity_clip_picture_0".equals(tag)) {
          return new PictureEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_picture is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/activity_complete_material_0".equals(tag)) {
          // activity_complete_material (13) and activity_edit_material (14) are bound by two
          // different classes, UserInfoActivityBinding and EditUserInfoBindingImpl.
          return new UserInfoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_material is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/activity_edit_material_0".equals(tag)) {
          return new EditUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_material is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/activity_fans_list_0".equals(tag)) {
          return new FansListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans_list is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/activity_film_list_0".equals(tag)) {
          return new MovieDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_film_list is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new RegisterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/activity_how_upload_movie_0".equals(tag)) {
          return new TitleBarBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_upload_movie is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/activity_launcher_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/activity_login_email_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/activity_login_select_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_select is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/activity_main_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/activity_message_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/activity_mine_0".equals(tag)) {
          return new MineFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/activity_movie_action_0".equals(tag)) {
          return new WebFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movie_action is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/activity_movie_upload_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movie_upload is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/activity_other_user_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/activity_register_email_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_email is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/activity_select_movie_0".equals(tag)) {
          return new MoviePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_movie is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/activity_select_music_0".equals(tag)) {
          return new SearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_music is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new MovieDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/activity_video_edit_0".equals(tag)) {
          return new VideoEditBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/activity_video_prevue_0".equals(tag)) {
          return new VideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_prevue is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/activity_video_text_0".equals(tag)) {
          return new EditTextFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_text is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/activity_video_trim_0".equals(tag)) {
          return new VideoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/activity_video_trim_new_0".equals(tag)) {
          return new VideoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trim_new is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/activity_video_upload_0".equals(tag)) {
          return new PublishEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_upload is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/activity_web_page_0".equals(tag)) {
          return new CopyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/fragment_discover_0".equals(tag)) {
          return new DiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/fragment_main_0".equals(tag)) {
          return new CommentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/item_attention_0".equals(tag)) {
          return new AttentionFansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attention is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/item_banner_0".equals(tag)) {
          return new HomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/item_banner_image_0".equals(tag)) {
          return new BannerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_image is invalid. Received: " + tag);
      }
      // Id 50 is the last one this method covers: (50 - 1) / 50 = 0 in getDataBinder sends it
      // here.
      case  50:{
        if ("layout/item_cache_movie_0".equals(tag)) {
          return new MovieItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cache_movie is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case above. Through getDataBinder that cannot
    // happen, because the group arithmetic sends only 1 to 50 here.
    return null;
  }

  /**
   * Same scheme as bindFirstLayoutGroup for internal ids 51 to 75. Each case checks the exact
   * "layout/<name>_0" tag, then constructs the binding or throws IllegalArgumentException. Any
   * other id gives null.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first one sent here: (51 - 1) / 50 = 1.
      case  51:{
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/item_discover_0".equals(tag)) {
          return new DiscoverItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover is invalid. Received: " + tag);
      }
      case  53:{
        if ("layout/item_fans_0".equals(tag)) {
          return new AttentionFansItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
      }
      case  54:{
        if ("layout/item_filter_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  55:{
        if ("layout/item_main_video_0".equals(tag)) {
          return new PrevueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_video is invalid. Received: " + tag);
      }
      case  56:{
        if ("layout/item_message_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  57:{
        if ("layout/item_mine_movie_0".equals(tag)) {
          return new MovieInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_movie is invalid. Received: " + tag);
      }
      case  58:{
        if ("layout/item_mine_prevue_0".equals(tag)) {
          return new MovieItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_prevue is invalid. Received: " + tag);
      }
      case  59:{
        if ("layout/item_mine_top_0".equals(tag)) {
          return new MineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_top is invalid. Received: " + tag);
      }
      case  60:{
        if ("layout/item_movie_0".equals(tag)) {
          return new MovieItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
      }
      case  61:{
        if ("layout/item_movie_prevue_0".equals(tag)) {
          return new MovieItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_prevue is invalid. Received: " + tag);
      }
      case  62:{
        if ("layout/item_music_0".equals(tag)) {
          return new MusicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
      }
      case  63:{
        if ("layout/item_other_user_movie_0".equals(tag)) {
          return new OtherUserMovieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user_movie is invalid. Received: " + tag);
      }
      case  64:{
        if ("layout/item_other_user_prevue_0".equals(tag)) {
          return new MovieItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user_prevue is invalid. Received: " + tag);
      }
      case  65:{
        if ("layout/item_other_user_top_0".equals(tag)) {
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user_top is invalid. Received: " + tag);
      }
      case  66:{
        if ("layout/item_recommend_video_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video is invalid. Received: " + tag);
      }
      // item_search_movie (67) builds the same MovieItemBindingImpl class as item_movie (60), so a
      // change to that class's expected views affects both layouts.
      case  67:{
        if ("layout/item_search_movie_0".equals(tag)) {
          return new MovieItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_movie is invalid. Received: " + tag);
      }
      case  68:{
        if ("layout/item_search_prevue_0".equals(tag)) {
          return new MovieItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_prevue is invalid. Received: " + tag);
      }
      case  69:{
        if ("layout/item_search_user_0".equals(tag)) {
          return new SearchUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      case  70:{
        if ("layout/item_select_movie_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_movie is invalid. Received: " + tag);
      }
      case  71:{
        if ("layout/item_select_video_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_video is invalid. Received: " + tag);
      }
      case  72:{
        if ("layout/item_transition_0".equals(tag)) {
          return new TransitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transition is invalid. Received: " + tag);
      }
      case  73:{
        if ("layout/item_type_0".equals(tag)) {
          return new TypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
      }
      case  74:{
        if ("layout/item_video_0".equals(tag)) {
          return new VideoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      // Id 75 is the highest in the table. Ids 76 to 100 would also map to group 1 but have no
      // case, so they would give null.
      case  75:{
        if ("layout/item_video_trim_0".equals(tag)) {
          return new VideoTrimItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_trim is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id above 75 or below 51, which the table never produces for
    // this group.
    return null;
  }

  /**
   * Looks up the internal id, demands a tag on the root view, then lets the group method check the
   * tag's exact value and build the binding. It returns null for a layout id that is not in the
   * table, and a second-level mapper can then try it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, the SparseIntArray default.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are real entries, because the table never stores 0 or a negative value.
    if(internalId > 0) {
      // The tag is read only for handled layouts, so an untagged view of an unknown layout still
      // just gives null.
      Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any group method runs. A tag that
      // is present but wrong is reported later, by the group method's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      switch((internalId - 1) / 50) {
        // Integer division picks the block: internal id 1 gives (0) / 50 = 0 and id 50 gives 49 /
        // 50 = 0, so both go to the first method. Subtracting 1 first keeps id 50 out of block 1.
        case  0: {
          return bindFirstLayoutGroup(component, view, internalId, tag);
        }
        // Ids 51 to 100 give 1 here. Only 51 to 75 are in use.
        case  1: {
          return bindSecondLayoutGroup(component, view, internalId, tag);
        }
      }
    }
    // Returned both for an unknown layout and for an internal id whose block has no case here.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. None of the layouts in the
   * table is bound this way, so it never returns a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Returns null when there are no views, when the layout is unknown (get gives 0), or when the
    // first view has a tag. Only view[0] is checked, so later views in the array do not affect the
    // result.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    // Reached only for a known layout whose first view has no tag, the same "view must have a tag"
    // failure as the single-view overload.
    throw new RuntimeException("view must have a tag");
  }

  /**
   * Turns a tag such as "layout/item_video_0" back into its R.layout id by reflection. It returns
   * 0 for null, malformed or unknown tags, the same "not found" value the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // "layout/<name>_0" names the R.layout field <name>
    try {
      // The start index 7 skips the 7 characters of "layout/", and the end is the last underscore,
      // which drops the "_0" suffix. Example: for "layout/item_video_0" the last '_' is at index
      // 17, so substring(7, 17) is "item_video", and getField("item_video").getInt(null) reads
      // that static int field.
      return tag == null ? 0 : R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return 0;
    }
  }

  /**
   * Reverse lookup from a BR id number to the name of the public BR field holding it, by scanning
   * every public field. Returns null when no field has that value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Each call is a linear scan over all public BR fields, and nothing is cached. Class.getFields
    // returns fields in no particular order, so if two fields share a value, which name comes back
    // is not fixed.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      // getInt(null) reads a static field. A field that cannot be accessed is skipped, and the
      // scan goes on.
      try { if (field.getInt(null) == localId) return field.getName(); } catch (IllegalAccessException ignored) { }
    }
    return null;
  }

  /**
   * Returns a new list on each call, so callers may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the androidx base adapters library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talratro.DataBinderMapperImpl());
    return result;
  }
}
