package framework.common.chain;

/**
 * One step of a chain of checks. A step that passes hands on to the next one itself; one that
 * fails ends the chain by not doing so.
 */
public abstract class ChainTask {

    protected ChainTask next;

    public void setNext(ChainTask next) {
        this.next = next;
    }

    public abstract void handle();
}
