// Stand-in for the jzvd2 player fork's JZDataSource: the url a player was set up with.
package cn.jzvd2.jzvd;

public class JZDataSource {
    private final Object url;

    public JZDataSource(Object url) {
        this.url = url;
    }

    public Object getCurrentUrl() {
        return url;
    }

    public boolean containsTheUrl(Object object) {
        return object != null && object.equals(url);
    }
}
