/*
 * Serializes five typed arrays for a tile packet: writeData sends all five lengths, then the
 * values in a fixed order (booleans, bytes, ints, floats, strings), and readData reads them back
 * in that order. The two methods must keep the same order, or every value after the first mismatch
 * is misread.
 */
package thermalexpansion.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Typed values carried by a PacketTile. Each array is written after its length, so the receiver
 * needs no sizes of its own.
 */
public class Payload {

  public boolean[] boolPayload;
  public byte[] bytePayload;
  public int[] intPayload;
  public float[] floatPayload;
  public String[] stringPayload;

  public Payload() {

    // All counts are zero, giving five empty arrays; readData replaces them with arrays sized from
    // the stream.
    this(0, 0, 0, 0, 0);
  }

  public Payload(int nBool, int nByte, int nInt, int nFloat, int nString) {

    boolPayload = new boolean[nBool];
    bytePayload = new byte[nByte];
    intPayload = new int[nInt];
    floatPayload = new float[nFloat];
    stringPayload = new String[nString];
  }

  public void writeData(DataOutputStream data) throws IOException {

    // The lengths come first so that readData can allocate every array before reading any values.
    data.writeInt(boolPayload.length);
    data.writeInt(bytePayload.length);
    data.writeInt(intPayload.length);
    data.writeInt(floatPayload.length);
    data.writeInt(stringPayload.length);

    for (int i = 0; i < boolPayload.length; i++) {
      data.writeBoolean(boolPayload[i]);
    }
    // The raw bytes go out without their own count; readData's readFully reads exactly as many
    // bytes as the length read earlier.
    data.write(bytePayload);
    for (int i = 0; i < intPayload.length; i++) {
      data.writeInt(intPayload[i]);
    }
    for (int i = 0; i < floatPayload.length; i++) {
      data.writeFloat(floatPayload[i]);
    }
    // A flag before each string lets a null string arrive as null.
    for (int i = 0; i < stringPayload.length; i++) {
      data.writeBoolean(stringPayload[i] != null);
      if (stringPayload[i] != null) {
        data.writeUTF(stringPayload[i]);
      }
    }
  }

  public void readData(DataInputStream data) throws IOException {

    boolPayload = new boolean[data.readInt()];
    bytePayload = new byte[data.readInt()];
    intPayload = new int[data.readInt()];
    floatPayload = new float[data.readInt()];
    stringPayload = new String[data.readInt()];

    for (int i = 0; i < boolPayload.length; i++) {
      boolPayload[i] = data.readBoolean();
    }
    data.readFully(bytePayload);
    for (int i = 0; i < intPayload.length; i++) {
      intPayload[i] = data.readInt();
    }
    for (int i = 0; i < floatPayload.length; i++) {
      floatPayload[i] = data.readFloat();
    }
    for (int i = 0; i < stringPayload.length; i++) {
      // A false flag gives null, mirroring writeData's flag.
      stringPayload[i] = data.readBoolean() ? data.readUTF() : null;
    }
  }

}
