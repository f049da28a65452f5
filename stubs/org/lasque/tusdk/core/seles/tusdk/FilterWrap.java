// Stand-in for the TuSDK filter wrap: one filter built from an option, with its parameters and outputs.
package org.lasque.tusdk.core.seles.tusdk;

import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterPicture;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.filters.SelesFilter;
import org.lasque.tusdk.core.seles.output.SelesOffscreen;

import java.util.ArrayList;
import java.util.List;

public class FilterWrap {
    protected final FilterOption option;
    private SelesFilter filter;
    private final SelesParameters parameter = new SelesParameters();
    private final List<SelesOffscreen> terminalNodes = new ArrayList<>();

    protected FilterWrap(FilterOption option) {
        this.option = option;
    }

    public static FilterWrap creat(FilterOption option) {
        return new FilterWrap(option);
    }

    /** Builds the filter. */
    public void processImage() {
        if (filter == null) filter = option.getFilter();
    }

    @Override
    public FilterWrap clone() {
        return new FilterWrap(option);
    }

    public SelesFilter getFilter() {
        return filter;
    }

    public Object getLastFilter() {
        return filter;
    }

    public SelesParameters getFilterParameter() {
        return parameter;
    }

    /** Frames come in through newFrameReady, so the source picture has no effect here. */
    public void addOrgin(TuSDKFilterPicture picture) {
    }

    public void addTerminalNode(SelesOffscreen node) {
        terminalNodes.add(node);
    }

    public void newFrameReady(SelesFramebuffer input, long frameTime) {
        if (filter != null) filter.newFrameReady(input, frameTime);
        for (SelesOffscreen node : terminalNodes) node.newFrameReady(input, frameTime);
    }

    public void destroy() {
        terminalNodes.clear();
        filter = null;
    }
}
