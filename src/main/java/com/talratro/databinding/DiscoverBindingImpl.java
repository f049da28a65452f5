/*
 * Toggles a user card between two visual states from one Boolean. setCardChange, or setVariable
 * with BR.item, stores the value, marks bit 0x1 dirty and requests a rebind. executeBindings later
 * takes and clears the dirty bits under a lock and unboxes the value, treating null as false. It
 * then shows either photoImage alone or the other nine tagged views. The constructor finds
 * thirteen views with mapBindings, clears their tags and calls invalidateAll so the first pass
 * always applies; the views and mCardChange come from UserCardBinding2.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talratro.R;

public class DiscoverBindingImpl extends UserCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Only two views are located by id, at slots 11 and 12; mapBindings fills the remaining
        // slots from view tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_search, 11);
        VIEWS_WITH_IDS.put(R.id.rv_discover, 12);
    }

    public DiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the slot count, so every bindings index used in the private constructor, 0
        // to 12, must exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused by returning false, and the value is ignored.
        if (com.talratro.BR.item == variableId) {
            setCardChange((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardChange(@Nullable Boolean cardChange) {
        this.mCardChange = cardChange;
        // Dirty bits are changed only under this lock because executeBindings reads and clears
        // them under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, meaning a change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x2 alone is enough because every update in executeBindings
            // tests the mask 0x3, which covers both the variable bit and this one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private DiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[2]
            );
        // Clears the tag on each bound view after mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.photoImage.setTag(null);
        this.logoImage.setTag(null);
        this.vipImage.setTag(null);
        this.nameText.setTag(null);
        this.introText.setTag(null);
        this.cityText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // Forces a first full pass so visibilities are set even if setCardChange is never called;
        // with a null value the card shows photoImage only.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them together means a setter that runs during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean safeUnboxCardChange = false;
        java.lang.Boolean cardChange = mCardChange;

        int valueCardChangeViewGONEViewVISIBLE = 0;
        int valueCardChangeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read ViewDataBinding.safeUnbox(cardChange)
                safeUnboxCardChange = ViewDataBinding.safeUnbox(cardChange);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxCardChange) {
                        // These bits only record, in the local copy, which branch was chosen;
                        // nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read valueCardChange ? View.VISIBLE : View.GONE
                valueCardChangeViewGONEViewVISIBLE = safeUnboxCardChange ? View.VISIBLE : View.GONE;
                // read valueCardChange ? View.GONE : View.VISIBLE
                valueCardChangeViewVISIBLEViewGONE = safeUnboxCardChange ? View.GONE : View.VISIBLE;
        }
        // Example: cardChange true gives VISIBLE for the nine card views and GONE for photoImage;
        // false or null gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.coverImage.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            // photoImage is the only view given the inverted value, so it and the rest of the card
            // are never shown together.
            this.photoImage.setVisibility(valueCardChangeViewVISIBLEViewGONE);
            this.logoImage.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.vipImage.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.nameText.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.introText.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.cityText.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.dividerTop.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.dividerMiddle.setVisibility(valueCardChangeViewGONEViewVISIBLE);
            this.dividerBottom.setVisibility(valueCardChangeViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable objects are registered
        // and there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardChange
        flag 1 (0x2L): null
        flag 2 (0x4L): cardChange ? View.VISIBLE : View.GONE
        flag 3 (0x8L): cardChange ? View.VISIBLE : View.GONE
        flag 4 (0x10L): cardChange ? View.GONE : View.VISIBLE
        flag 5 (0x20L): cardChange ? View.GONE : View.VISIBLE
    flag mapping end*/
}
