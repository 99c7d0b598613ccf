/*
 * Byte-source types whose toString output describes the source. ByteArrayByteSource renders its
 * bytes by looking each one up in the Base16Encoding table, two characters per byte, then passes
 * the result through Ascii.b and a_2 helpers together with "ByteSource.wrap(" and ")".
 * EmptyByteSource reuses that class with a zero-length array.
 */
package com.google.common.io;

import androidx.recyclerview.widget.a_2;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class ByteSource {

    public class AsCharSource extends CharSource {

        @Override
        public final String toString() {
            throw null;
        }
    }

    public static final class ConcatenatedByteSource extends ByteSource {

        @Override
        public final String toString() {
            return a_2.m("null".length() + 19, "ByteSource.concat(null)");
        }
    }

    public static final class EmptyByteSource extends ByteArrayByteSource {
        static {
            new EmptyByteSource(new byte[0]);
        }

        @Override
        public final String toString() {
            return "ByteSource.empty()";
        }

        public EmptyByteSource(byte[] bytes) {
            super(bytes);
        }
    }

    public static class ByteArrayByteSource extends ByteSource {

        /**
         * The caller's array is held directly, so later changes to it show up in toString.
         */
        public final byte[] data;
        public final int offset;
        public final int length;

        /**
         * The whole array is covered: offset 0 and length equal to the array length.
         */
        public ByteArrayByteSource(byte[] bytes) {
            this.data = bytes;
            offset = 0;
            length = bytes.length;
        }

        @Override
        public String toString() {
            BaseEncoding baseEncoding = BaseEncoding.a;
            // Throws NullPointerException here if BaseEncoding.a is null.
            baseEncoding.getClass();
            byte[] bytes = this.data;
            int iEnd = offset + length;
            // Throws IndexOutOfBoundsException unless 0 <= offset <= offset+length <= array
            // length, which the constructor's values satisfy.
            Preconditions.checkPositionIndexes(offset, iEnd, bytes.length);
            BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) baseEncoding).b;
            int length = this.length;
            // Ceiling division so a trailing partial group still reserves room.
            int capacity = IntMath.divide(
                    length, alphabet.e, RoundingMode.CEILING) * alphabet.d;
            StringBuilder sb = new StringBuilder(capacity);
            try {
                BaseEncoding.Base16Encoding base16Encoding = (BaseEncoding.Base16Encoding) baseEncoding;
                int start = offset;
                Preconditions.checkPositionIndexes(start, iEnd, bytes.length);
                // Each byte becomes two characters looked up in the encoding table
                for(int i = 0; i < length; ++i) {
                    byte value = bytes[start + i];
                    // Masking with 255 maps the signed byte to 0..255; for byte -1 the lookups use
                    // entries 255 and 511 (255|256), one in each half of the table.
                    int index = (value & 255);
                    ((Appendable) sb).append(base16Encoding.d[index]);
                    ((Appendable) sb).append(base16Encoding.d[index | 256]);
                }
            } catch (IOException e) {
                // StringBuilder never throws IOException; Appendable's signature only forces the
                // catch.
                throw new AssertionError(e);
            }
            // For a zero-length array the loop never runs and the encoded text is empty.
            String upperCase = sb.toString();
            String encoded = Ascii.b(upperCase);
            return a_2.n(a_2.b(17, encoded), "ByteSource.wrap(", encoded, ")");
        }
    }

    public final class SlicedByteSource extends ByteSource {

        @Override
        public final String toString() {
            throw null;
        }
    }
}
