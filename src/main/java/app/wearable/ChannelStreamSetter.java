/*
 * Common interface through which an IntPair is handed to a stream object.
 */
package app.wearable;

public interface ChannelStreamSetter {
    void setListener(IntPair intPair);
}
