/*
 * Named layout options for a product list, each mapped onto one of three ProductListView.ViewType
 * values. GridCompact, GridDefault and GridWide use GRID, the three Horizontal options use
 * HORIZONTAL, and VerticalList and VerticalStack use VERTICAL. Each option has a shared INSTANCE,
 * but the constructors are public and equals is not overridden. A newly built option therefore
 * differs from its INSTANCE under equals, while isVertical still treats the two alike.
 */
package productlist;

import com.dravirel.module.ui.components.ProductListView;

public abstract class ViewTypeOption {
    /**
     * Set once by each subclass constructor and final afterwards, so an option's view type never
     * changes.
     */
    public final ProductListView.ViewType viewType;

    public ViewTypeOption(ProductListView.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * True only for VerticalList and VerticalStack, whose constructors pass VERTICAL.
     */
    public final boolean isVertical() {
        return viewType == ProductListView.ViewType.VERTICAL;
    }

    public static final class GridCompact extends ViewTypeOption {
        public static final GridCompact INSTANCE = new GridCompact();

        public GridCompact() {
            super(ProductListView.ViewType.GRID);
        }
    }
    public static final class GridDefault extends ViewTypeOption {
        public static final GridDefault INSTANCE = new GridDefault();

        public GridDefault() {
            super(ProductListView.ViewType.GRID);
        }
    }
    public static final class GridWide extends ViewTypeOption {
        public static final GridWide INSTANCE = new GridWide();

        public GridWide() {
            super(ProductListView.ViewType.GRID);
        }
    }
    public static final class HorizontalCarousel extends ViewTypeOption {
        public static final HorizontalCarousel INSTANCE = new HorizontalCarousel();

        public HorizontalCarousel() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }
    public static final class HorizontalFlow extends ViewTypeOption {
        public static final HorizontalFlow INSTANCE = new HorizontalFlow();

        public HorizontalFlow() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }
    public static final class HorizontalScroll extends ViewTypeOption {
        public static final HorizontalScroll INSTANCE = new HorizontalScroll();

        public HorizontalScroll() {
            super(ProductListView.ViewType.HORIZONTAL);
        }
    }
    public static final class VerticalList extends ViewTypeOption {
        public static final VerticalList INSTANCE = new VerticalList();

        public VerticalList() {
            super(ProductListView.ViewType.VERTICAL);
        }
    }
    /**
     * ProductItemClickListener compares the layout against this INSTANCE, so a separately built
     * VerticalStack would not match there.
     */
    public static final class VerticalStack extends ViewTypeOption {
        public static final VerticalStack INSTANCE = new VerticalStack();

        public VerticalStack() {
            super(ProductListView.ViewType.VERTICAL);
        }
    }

}
