package net.duohuo.magappx.circle.show;

/**
 * The "showList" page as a tab: a show circle's posts.
 */
public class ShowFragment extends ShowListFragment {
}
