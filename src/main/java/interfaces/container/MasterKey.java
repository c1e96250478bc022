/*
 * Master key holding only an id, which selects its locks in the numbering.
 */
package interfaces.container;

public class MasterKey {

    private int id;

    public MasterKey(int id) {
        this.id = id;
    }

    public int get_id() {
        return id;
    }
}
