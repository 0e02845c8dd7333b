package calrizo.tj;

/**
 * One tile of the codes grid: its title and image.
 */
public class PojoGrid {
    private final String title;
    private final int image;

    public PojoGrid(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImages() {
        return image;
    }
}
