/*
 * Binds a flat list of package models into a RecyclerView with two row kinds: when packages are
 * available, positions up to additionalIndex get a full package card, and every later position
 * gets a compact additional-pack row. Each package card turns its packs into a nested list of
 * radio, VOD/music and channel sections and hands it to PackageSectionAdapter. Each
 * additional-pack row shows the pack's movies in a grid through PackagesViewAdapter. Expand and
 * select taps go to an OnSectionClickListener, and the adapter reads isTabOpen and isSelected back
 * from the models on each bind without setting them itself. A heading is shown on the first bound
 * row of each kind, and that row's position is remembered so the heading comes back when the same
 * position is rebound.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.ChannelList;
import normelix.tv2u.com.karaoke2u.models.available_packages.PackagePacks;
import normelix.tv2u.com.karaoke2u.models.available_packages.RadiosList;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODLists;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PackageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only these two values, and onCreateViewHolder treats any value other
     * than ITEM_VIEW_TYPE_PACKAGES as an additional pack.
     */
    public static final int ITEM_VIEW_TYPE_PACKAGES = 0;
    public static final int ITEM_VIEW_TYPE_ADDITIONAL_PACK = 1;
    /**
     * Each element is cast to the models Package on bind and in the expand handler, so the list
     * must hold only those objects. Its size is the item count for both row kinds.
     */
    List<Object> listObject;
    Context mContext;
    /**
     * Last adapter position, inclusive, that renders as a package card. Example: with
     * additionalIndex 2 and five items, positions 0 to 2 are package cards and 3 to 4 are
     * additional-pack rows.
     */
    int additionalIndex;
    /**
     * Position of the first package row bound while isPackageTitleShow was false. After that, only
     * this position shows the heading and item label.
     */
    int packagePosition;
    /**
     * Same role as packagePosition, but for the heading of the additional-pack rows.
     */
    int additionalPackPosition;
    private OnSectionClickListener mSectionClickListener;
    private List<Object> list = new ArrayList<>();
    boolean isPackageAvailabel;
    boolean isPackageTitleShow;
    boolean isAdditionalPackTitleShow;
    private Type type;
    private JSONArray arr;
    private String s;
    /**
     * Fetched once in the constructor and reused for every bind and every tap label.
     */
    private Translations translations;
    /**
     * When non-empty, the package heading row also shows a label followed by this name. comefrom
     * then picks the label by substring match, so comefrom must be non-null whenever ItemName is
     * non-empty.
     */
    private String ItemName;
    private String comefrom;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that runs
     * the constructor. It delays showing an expanded list by 500 ms.
     */
    Handler handler;
    boolean isTablet;
    /**
     * Parsed from the JSON stored under "MyObject" in the default SharedPreferences. Gson returns
     * null when nothing is stored there, and the first package bind dereferences this object, so
     * that preference must be written before package rows bind.
     */
    AppConfiguration appConfiguration;

    public PackageViewAdapter(final Context ctx,
                              List<Object> object, int additionalIndex, boolean isPackageAvailabel, String ItemName, String comefrom) {
        this.mContext = ctx;
        this.listObject = object;
        this.additionalIndex = additionalIndex;
        this.isPackageAvailabel = isPackageAvailabel;
        isPackageTitleShow = false;
        this.ItemName = ItemName;
        this.comefrom = comefrom;
        isAdditionalPackTitleShow = false;
        translations = Utility.getAllTranslations(ctx);
        // Picks the grid width of additional-pack rows: 10 columns on tablets, 5 otherwise.
        isTablet = ctx.getResources().getBoolean(R.bool.is_tablet);
        handler = new Handler();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);
    }

    /**
     * The click handlers call this listener without a null check, so it must be set before the
     * user can tap a row.
     */
    public void setSectionClickListener(OnSectionClickListener mSectionClickListener) {
        this.mSectionClickListener =
                mSectionClickListener;
    }

    /**
     * A viewType of 0 inflates the package card layout. Any other value falls through to the
     * additional-pack layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_VIEW_TYPE_PACKAGES:
                View packagesView = inflater.inflate(R.layout.package_view_item, parent, false);
                viewHolder = new Package(packagesView);
                break;

            default:
                View addPackageView = inflater.inflate(R.layout.additional_pack_view_item, parent, false);
                viewHolder = new AdditionalPack(addPackageView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_PACKAGES:
                final Package packageHolder = (Package) holder;
                if (position <= additionalIndex) {
                    // The flag lives on the adapter, not on the holder. The heading therefore goes
                    // to whichever package position binds first, and that position is recorded for
                    // later rebinds.
                    if (!isPackageTitleShow) {
                        packageHolder.title_tv.setVisibility(View.VISIBLE);
                        // The first bind takes the heading text from appConfiguration, while
                        // rebinding the remembered position takes it from translations.
                        packageHolder.title_tv.setText(appConfiguration.getData().getTranslations().getTap_select_package_text());
                        isPackageTitleShow = true;
                        packagePosition = position;

                        // The comefrom checks run in order, so a value containing both "series"
                        // and "Album" uses the series label here.
                        if (ItemName != null && !ItemName.equals("")) {
                            packageHolder.linearLayout.setVisibility(View.VISIBLE);
                            if (comefrom.contains("series")) {
                                s = appConfiguration.getData().getTranslations().getSeries_text() + " " + ItemName;
                                try {
                                    Spannable sb = new SpannableString(s);
                                    // The span runs from the label length to label length plus
                                    // name length plus one. Example: label "Series" (6 chars) and
                                    // name "Abc" give "Series Abc" (10 chars) and span 6..10,
                                    // covering the space and the name in bold white.
                                    sb.setSpan(new StyleSpan(Typeface.BOLD), appConfiguration.getData().getTranslations().getSeries_text().length(), ItemName.length() + appConfiguration.getData().getTranslations().getSeries_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new ForegroundColorSpan(Color.WHITE), appConfiguration.getData().getTranslations().getSeries_text().length(), ItemName.length() + appConfiguration.getData().getTranslations().getSeries_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    packageHolder.Item_tv.setText(sb, TextView.BufferType.SPANNABLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (comefrom.contains("music_module")) {
                                // The text uses the configuration's songs text, but both span
                                // bounds use the length of translations' song text.
                                s = appConfiguration.getData().getTranslations().getSongs_text() + " " + ItemName;
                                try {
                                    Spannable sb = new SpannableString(s);
                                    sb.setSpan(new StyleSpan(Typeface.BOLD), translations.getSong_text().length(), ItemName.length() + translations.getSong_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new ForegroundColorSpan(Color.WHITE), translations.getSong_text().length(), ItemName.length() + translations.getSong_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    packageHolder.Item_tv.setText(sb, TextView.BufferType.SPANNABLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (comefrom.contains("Album")) {
                                // Album and the fallback movie label both come from translations,
                                // not appConfiguration.
                                s = translations.getAlbum_text() + " " + ItemName;
                                try {
                                    Spannable sb = new SpannableString(s);
                                    sb.setSpan(new StyleSpan(Typeface.BOLD), translations.getAlbum_text().length(), ItemName.length() + translations.getAlbum_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new ForegroundColorSpan(Color.WHITE), translations.getAlbum_text().length(), ItemName.length() + translations.getAlbum_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    packageHolder.Item_tv.setText(sb, TextView.BufferType.SPANNABLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                s = translations.getMovie_text() + " " + ItemName;
                                try {
                                    Spannable sb = new SpannableString(s);
                                    sb.setSpan(new StyleSpan(Typeface.BOLD), translations.getMovie_text().length(), ItemName.length() + translations.getMovie_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    sb.setSpan(new ForegroundColorSpan(Color.WHITE), translations.getMovie_text().length(), ItemName.length() + translations.getMovie_text().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    packageHolder.Item_tv.setText(sb, TextView.BufferType.SPANNABLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    } else if (position == packagePosition) {
                        packageHolder.title_tv.setText(translations.getTap_select_package_text());
                        packageHolder.title_tv.setVisibility(View.VISIBLE);

                        if (ItemName != null && !ItemName.equals("")) {
                            packageHolder.linearLayout.setVisibility(View.VISIBLE);
                            try {
                                String str = "";
                                if (comefrom.contains("series"))
                                    str = translations.getSeries_text();
                                else if (comefrom.contains("Album"))
                                    str = translations.getAlbum_text();
                                else if (comefrom.contains("music_module"))
                                    str = translations.getSong_text();
                                else
                                    str = translations.getMovie_text();
                                String s1 = str + " " + ItemName;
                                Spannable sb = new SpannableString(s1);
                                // This span starts after the space. Example: label "Movie" (5
                                // chars) and name "Xy" give "Movie Xy" with span 6..8, covering
                                // only "Xy".
                                sb.setSpan(new StyleSpan(Typeface.BOLD), str.length() + 1, str.length() + ItemName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                sb.setSpan(new ForegroundColorSpan(Color.WHITE), str.length() + 1, str.length() + ItemName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                packageHolder.Item_tv.setText(sb, TextView.BufferType.SPANNABLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {
                        // Holders are recycled, so every other package row must hide both the
                        // heading and the label line that an earlier bind may have shown.
                        packageHolder.title_tv.setVisibility(View.GONE);
                        packageHolder.linearLayout.setVisibility(View.GONE);
                    }


                    // The fully qualified name is needed because the inner ViewHolder class
                    // Package shadows the model class. A non-Package element throws
                    // ClassCastException here.
                    final normelix.tv2u.com.karaoke2u.models.available_packages.Package pack =
                            (normelix.tv2u.com.karaoke2u.models.available_packages.Package) listObject.get(position);
                    packageHolder.itemTitle.setText(pack.getTitle());
                    // The colour is stored without '#', and Color.parseColor throws
                    // IllegalArgumentException on a malformed value. When the colour is null, the
                    // background is left unchanged.
                    if (pack.getPackageColor() != null)
                        packageHolder.rl_image.setBackgroundColor(Color.parseColor("#" + pack.getPackageColor()));
                    packageHolder.price_currency.setText(pack.getPriceCurrencySymbolLeft() + " ");

                    // Html.fromHtml renders the description after its div tags are rewritten.
                    // Example: "<div>A</div><div>B</div>" becomes "A<br/>B<br/>", so each block
                    // ends with a line break.
                    if (pack.getDescription() != null) {
                        String description = pack.getDescription();
                        description = description.replaceAll("<div>", "");
                        description = description.replaceAll("</div>", "<br/>");
                        packageHolder.description_tv.setText(Html.fromHtml(description));
                    }


                    // sections holds the nested rows. The three position lists record the index of
                    // each kind inside sections, and dataCount is that index. Example: packs
                    // [radio, empty VOD, channel] give sections [RadiosList, ChannelList], radio
                    // positions [0], channel positions [1] and no VOD positions.
                    List<Object> sections = new ArrayList<>();
                    List<Integer> listRadioPosition = new ArrayList<>();
                    List<Integer> listChannelPosition = new ArrayList<>();
                    List<Integer> listVodPosition = new ArrayList<>();
                    List<PackagePacks> packSections = pack.getPackagePacks();
                    int dataCount = 0;
                    for (int a = 0; a < packSections.size(); a++) {

                        RadiosList sec = new RadiosList();
                        VODLists vod = new VODLists();
                        ChannelList channelList = new ChannelList();


                        // Flags are compared case-insensitively with "1". The radio flag is
                        // checked first, so a pack flagged as radio and SVOD becomes a radio
                        // section.
                        if (packSections.get(a).getRadio().equalsIgnoreCase("1")) {
                            sec.setTitle(packSections.get(a).getTitle());
                            sec.setRadiosList(packSections.get(a).getRadios());
                            sections.add(sec);
                            listRadioPosition.add(dataCount);
                        } else if (packSections.get(a).getSVOD().equalsIgnoreCase("1") || packSections.get(a).getMusic().equalsIgnoreCase("1")) {
                            // The music flag wins and uses albums. Otherwise a non-empty series
                            // list is used, then a non-empty movies list.
                            if (packSections.get(a).getMusic().equalsIgnoreCase("1")) {
                                vod.setTitle(packSections.get(a).getTitle());
                                vod.setVodsList(packSections.get(a).getAlbums());
                                listVodPosition.add(dataCount);
                                sections.add(vod);
                            } else if (packSections.get(a).getSeries() != null && packSections.
                                    get(a).getSeries().size() > 0) {
                                vod.setTitle(packSections.get(a).getTitle());
                                vod.setVodsList(packSections.get(a).getSeries());
                                listVodPosition.add(dataCount);
                                sections.add(vod);
                            } else if (packSections.get(a).getMovies() != null && packSections.
                                    get(a).getMovies().size() > 0) {
                                vod.setTitle(packSections.get(a).getTitle());
                                vod.setVodsList(packSections.get(a).getMovies());
                                listVodPosition.add(dataCount);
                                sections.add(vod);
                            } else {
                                // empty VOD section: nothing added, position not counted
                                continue;
                            }
                        } else {
                            // Any pack that is neither radio nor SVOD/music is treated as a
                            // channel section.
                            channelList.setTitle(packSections.get(a).getTitle());
                            channelList.setImgurl(packSections.get(a).getImageUrl());
                            channelList.setDescription(packSections.get(a).getDescription());
                            channelList.setChannelsList(packSections.get(a).getChannels());
                            sections.add(channelList);
                            listChannelPosition.add(dataCount);
                        }
                        dataCount++;
                    }

                    // A fresh single-column layout manager and section adapter are built on every
                    // bind, so nested state comes only from the model.
                    GridLayoutManager eventGridLayoutManager = new GridLayoutManager(mContext, 1);

                    packageHolder.recyclerView
                            .setLayoutManager(eventGridLayoutManager);
                    PackageSectionAdapter as = new PackageSectionAdapter(mContext,
                            sections, listRadioPosition, listChannelPosition, listVodPosition);
                    packageHolder.recyclerView
                            .setAdapter(as);


                    // The model's tab state decides whether the nested list and the open arrow
                    // show. Taps change the view directly and report the change through tabOpen.
                    if (pack.isTabOpen()) {
                        packageHolder.recyclerView.setVisibility(View.VISIBLE);
                        packageHolder.iv.setImageResource(R.drawable.drawer_menu_icon_1);
                    } else {
                        packageHolder.recyclerView.setVisibility(View.GONE);
                        packageHolder.iv.setImageResource(R.drawable.drawer_menu_icon_2);
                    }
                    if (pack.isSelected()) {
                        packageHolder.shadow_view.setVisibility(View.VISIBLE);
                        packageHolder.image_shadow.setVisibility(View.VISIBLE);
                    } else {
                        packageHolder.shadow_view.setVisibility(View.GONE);
                        packageHolder.image_shadow.setVisibility(View.GONE);
                        // Only the unselected branch sets rl_main's background.
                        packageHolder.rl_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                    packageHolder.rl_expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A visible purchase shadow, meaning the package is subscribed, makes
                            // this card ignore expand taps.
                            if (packageHolder.shadow_purchase_view.getVisibility() == View.GONE) {
                                if (packageHolder.recyclerView.getVisibility() == View.VISIBLE) {
                                    mSectionClickListener.tabOpen(position, false);
                                    packageHolder.recyclerView.setVisibility(View.GONE);
                                    packageHolder.iv.setImageResource(R.drawable.drawer_menu_icon_2);
                                } else {
                                    // The scan runs before tabOpen is called, so isTab reflects
                                    // whether any package, this one included, was already open
                                    // before this tap. If one was, showing this list waits 500 ms
                                    // on the handler. Otherwise it shows at once.
                                    boolean isTab = false;
                                    for (int i = 0; i < listObject.size(); i++) {
                                        normelix.tv2u.com.karaoke2u.models.available_packages.Package p = ((normelix.tv2u.com.karaoke2u.models.available_packages.Package) listObject.get(i));
                                        if (p.isTabOpen()) {
                                            isTab = true;
                                        }
                                    }
                                    mSectionClickListener.tabOpen(position, true);
                                    if (isTab) {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                packageHolder.recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }, 500);
                                    } else {
                                        packageHolder.recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    packageHolder.iv.setImageResource(R.drawable.drawer_menu_icon_1);
                                }
                            }
                        }
                    });
                    // The details button text is fixed from translations each bind.
                    packageHolder.txtDetails.setText(translations.getView_details_text());
                    // Both rl_selected and rl_expand2 report a selection of the bound position,
                    // and both are ignored while the purchase shadow is visible.
                    packageHolder.rl_selected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (packageHolder.shadow_purchase_view.getVisibility() == View.GONE)
                                mSectionClickListener.onSectionClick(position);
                        }
                    });
                    packageHolder.rl_expand2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (packageHolder.shadow_purchase_view.getVisibility() == View.GONE)
                                mSectionClickListener.onSectionClick(position);
                        }
                    });

                    // The subscription flag sets the purchase shadow, and the click handlers above
                    // read that shadow's visibility at tap time.
                    if (pack.getIsSubscribed().equalsIgnoreCase("1")) {
                        packageHolder.shadow_purchase_view.setVisibility(View.VISIBLE);
                    } else {
                        packageHolder.shadow_purchase_view.setVisibility(View.GONE);
                    }


                }
                break;
            default:
                {
                    final AdditionalPack additionalHolder = (AdditionalPack) holder;
                    // Additional-pack headings follow the same first-bound-position rule as
                    // package headings, using additionalPackPosition.
                    if (!isAdditionalPackTitleShow) {
                        additionalHolder.title_tv.setVisibility(View.VISIBLE);
                        additionalHolder.title_tv.setText(translations.getAdditional_packs_text());
                        isAdditionalPackTitleShow = true;
                        additionalPackPosition = position;
                    } else {
                        if (position == additionalPackPosition) {
                            additionalHolder.title_tv.setText(translations.getAdditional_packs_text());
                            additionalHolder.title_tv.setVisibility(View.VISIBLE);
                        } else {
                            additionalHolder.title_tv.setVisibility(View.GONE);
                        }
                    }


                    final normelix.tv2u.com.karaoke2u.models.available_packages.Package pack =
                            (normelix.tv2u.com.karaoke2u.models.available_packages.Package) listObject.get(position);
                    additionalHolder.itemTitle.setText(pack.getTitle());
                    // The price shows the left currency symbol, a space, then the actual price.
                    additionalHolder.price_tv.setText(pack.getPriceCurrencySymbolLeft() + " "
                            + pack.getActualPrice());

                    if (pack.isSelected()) {
                        additionalHolder.iv_selected.setBackgroundResource(R.drawable.filter_selected);
                    } else {
                        additionalHolder.iv_selected.setBackgroundResource(R.drawable.filter_unselect);
                    }

                    // The grid adapter receives the bound position and this pack's movies, with
                    // null in its two middle arguments.
                    PackagesViewAdapter section = new PackagesViewAdapter(position, null, null, pack.getMovies());

                    // Tablets show 10 columns and phones 5, per the is_tablet resource read in the
                    // constructor.
                    int spanCount = 5;
                    if (isTablet) {
                        spanCount = 10;
                    }

                    GridLayoutManager eventGridLayoutManager = new GridLayoutManager(mContext, spanCount);

                    additionalHolder.recyclerView
                            .setLayoutManager(eventGridLayoutManager);
                    additionalHolder.recyclerView
                            .setAdapter(section);


                    if (pack.isTabOpen()) {
                        additionalHolder.recyclerView.setVisibility(View.VISIBLE);
                        additionalHolder.icon_direction.setBackgroundResource(R.drawable.drawer_menu_icon_1);
                    } else {
                        additionalHolder.recyclerView.setVisibility(View.GONE);
                        additionalHolder.icon_direction.setBackgroundResource(R.drawable.drawer_menu_icon_2);
                    }

                    // The shadow covers packs that are subscribed or marked hidden. While it is
                    // visible, expand and select taps on this row are ignored.
                    if (pack.getIsSubscribed().equalsIgnoreCase("1")) {
                        additionalHolder.shadow_view.setVisibility(View.VISIBLE);
                    } else if (pack.isHideAdditionalPack()) {
                        additionalHolder.shadow_view.setVisibility(View.VISIBLE);
                    } else {
                        additionalHolder.shadow_view.setVisibility(View.GONE);
                    }


                    additionalHolder.rl_expand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike package cards, additional packs open or close immediately,
                            // with no check of other open tabs and no delay.
                            if (additionalHolder.shadow_view.getVisibility() == View.GONE) {
                                if (additionalHolder.recyclerView.getVisibility() == View.VISIBLE) {
                                    mSectionClickListener.tabOpen(position, false);
                                    additionalHolder.recyclerView.setVisibility(View.GONE);
                                    additionalHolder.icon_direction.setBackgroundResource(R.drawable.drawer_menu_icon_2);
                                } else {
                                    mSectionClickListener.tabOpen(position, true);
                                    additionalHolder.recyclerView.setVisibility(View.VISIBLE);
                                    additionalHolder.icon_direction.setBackgroundResource(R.drawable.drawer_menu_icon_1);
                                }
                            }
                        }
                    });

                    additionalHolder.rl_selected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (additionalHolder.shadow_view.getVisibility() == View.GONE) {
                                mSectionClickListener.onSectionClick(position);
                            }
                        }
                    });
                    break;
                }
        }
    }

    @Override
    public int getItemCount() {
        return listObject.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When isPackageAvailabel is false, every row is an additional pack and additionalIndex is
        // ignored.
        if (isPackageAvailabel && position <= additionalIndex) {
            return ITEM_VIEW_TYPE_PACKAGES;
        }
        return ITEM_VIEW_TYPE_ADDITIONAL_PACK;
    }

    /**
     * onSectionClick receives the tapped adapter position. tabOpen receives a position and the
     * expand state the user just chose.
     */
    public interface OnSectionClickListener {
        void onSectionClick(int pos);

        void tabOpen(int pos, boolean isOpen);
    }

    /**
     * Row holder for package cards. iv is the icon_direction arrow, and itemTitle reads
     * section_tv.
     */
    public class Package extends RecyclerView.ViewHolder {
        protected TextView title_tv, itemTitle, price_amount,
                price_currency, price_description, description_tv, Item_tv, txtDetails;
        protected RecyclerView recyclerView;
        private ImageView iv, image_shadow;
        private View shadow_view, shadow_purchase_view;
        private RelativeLayout rl_selected, rl_image, rl_expand, rl_expand2, rl_main;
        private LinearLayout linearLayout;


        public Package(View view) {
            super(view);
            Item_tv = (TextView) view.findViewById(R.id.itemname);
            linearLayout = (LinearLayout) view.findViewById(R.id.selectedname);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            txtDetails = (TextView) view.findViewById(R.id.txtDetails);
            itemTitle = (TextView) view.findViewById(R.id.section_tv);
            price_currency = (TextView) view.findViewById(R.id.price_currency);
            price_description = (TextView) view.findViewById(R.id.price_description);
            price_amount = (TextView) view.findViewById(R.id.price_amount);
            description_tv = (TextView) view.findViewById(R.id.description_tv);
            recyclerView = (RecyclerView) view.findViewById(R.id.child_ev);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
            rl_expand2 = (RelativeLayout) view.findViewById(R.id.rl_expand2);
            rl_expand = (RelativeLayout) view.findViewById(R.id.rl_expand);
            rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
            shadow_view = view.findViewById(R.id.shadow_view);
            iv = (ImageView) view.findViewById(R.id.icon_direction);
            image_shadow = (ImageView) view.findViewById(R.id.image_shadow);
            shadow_purchase_view = view.findViewById(R.id.shadow_purchase_view);
        }
    }

    /**
     * Row holder for additional packs. shadow_view here plays the role of the package card's
     * purchase shadow.
     */
    public class AdditionalPack extends RecyclerView.ViewHolder {
        protected TextView title_tv, itemTitle, price_tv;
        protected RecyclerView recyclerView;
        private RelativeLayout rl_selected, rl_expand;
        private ImageView iv_selected, icon_direction;
        private View shadow_view;

        public AdditionalPack(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            itemTitle = (TextView) view.findViewById(R.id.section_tv);
            price_tv = (TextView) view.findViewById(R.id.price_tv);
            recyclerView = (RecyclerView) view.findViewById(R.id.child_ev);
            rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
            rl_expand = (RelativeLayout) view.findViewById(R.id.rl_expand);
            iv_selected = (ImageView) view.findViewById(R.id.iv_selected);
            icon_direction = (ImageView) view.findViewById(R.id.icon_direction);
            shadow_view = view.findViewById(R.id.shadow_view);
        }
    }
}
