/*
 * Defines a protocol buffer message that carries an image format enum and an optional capture
 * timestamp, along with the descriptor wiring it needs. A static initializer builds the file
 * descriptor from embedded serialized data and links it to the timestamp type's descriptor. A
 * later static block takes the message descriptor and reflective field accessor table from that
 * file descriptor. ImageMetadata is the immutable message: its constructor parses it from a
 * CodedInputStream, writeTo serializes it, and it caches its size and hash. Its nested Builder
 * collects field values and creates messages through build or buildPartial, and PARSER sends every
 * parseFrom overload to the parsing constructor.
 */
package com.velvevia.protobuf.common.meta;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Image {
  /**
   * Returns the file descriptor that the static initializer below builds; the message and enum
   * descriptors in this class are read from it.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  public static Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into string pieces joined at compile time and parsed as a
    // single blob. It refers to the timestamp type by name, so that dependency's descriptor must
    // be resolvable while this one is built.
    String[] descriptorData = {
      "\n)velvevia/protobuf/common/meta/image.p" +
        "roto\022!com.velvevia.protobuf.common.meta\032" +
        "6velvevia/protobuf/common/types/absoluteT" +
        "imestamp.proto\"\337\001\n\rImageMetadata\022R\n\014imag" +
        "e_format\030\001 \001(\0162<.com.velvevia.protobuf.co" +
        "mmon.meta.ImageMetadata.ImageFormat\022K\n\014c" +
        "apture_time\030\002 \001(\01325.com.velvevia.protobuf" +
        ".common.types.AbsoluteTimestamp\"-\n\013Image" +
        "Format\022\013\n\007INVALID\020\000\022\010\n\004JPEG\020\001\022\007\n\003PNG\020\002b\006p" +
        "roto3"
      };
    // Each name the serialized data imports is resolved against the descriptors in this array, so
    // the timestamp descriptor must appear here or the build fails.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AbsoluteTimestampOuterClass.getDescriptor()
        });
  }

  /**
   * This file declares no extensions, so this overload registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload. Without it, overload resolution would pick this same
    // method again and recurse without end, because ExtensionRegistry is the more specific type.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * A read-only view shared by the message and its Builder, so code can read fields from either
   * one without knowing which it holds.
   */
  public interface ImageMetadataOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>ImageMetadata.ImageFormat image_format = 1;</code>
     */
    int getImageFormatValue();
    /**
     * <code>ImageMetadata.ImageFormat image_format = 1;</code>
     */
    ImageMetadata.ImageFormat getImageFormat();

    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    boolean hasCaptureTime();
    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    AbsoluteTimestampOuterClass.AbsoluteTimestamp getCaptureTime();
    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCaptureTimeOrBuilder();
  }
  /**
   * Protobuf type {@code ImageMetadata}
   */
  public static final class ImageMetadata extends
      GeneratedMessageV3 implements
      ImageMetadataOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ImageMetadata.newBuilder() to construct.
    public ImageMetadata(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; buildPartial copies the field values
      // after this constructor returns.
      super(builder);
    }
    public ImageMetadata() {
      // Zero is the INVALID enum number and the proto3 default, which writeTo leaves out of the
      // output.
      imageFormatValue_ = 0;
    }

    @java.lang.Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // The runtime uses this to create empty instances; it returns a new default-valued message
      // rather than the shared DEFAULT_INSTANCE.
      return new ImageMetadata();
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    public ImageMetadata(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor: it starts from defaults and reads tag by tag until input ends,
      // filling fields in place.
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Fields with numbers this message does not know are collected here, so they survive a
      // parse-and-write round trip.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. Field 1 as a varint gives 1<<3|0 = 8, field
          // 2 as length-delimited gives 2<<3|2 = 18, and 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false when it reaches an end-group tag, which ends this
              // message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();

              // The raw number is stored even when no constant matches, so unknown values are
              // kept. If the field repeats, the last occurrence wins.
              imageFormatValue_ = rawValue;
              break;
            }
            case 18: {
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder subBuilder = null;
              // If field 2 appears more than once, each later occurrence is merged into the
              // earlier one instead of replacing it.
              if (captureTime_ != null) {
                subBuilder = captureTime_.toBuilder();
              }
              captureTime_ = input.readMessage(AbsoluteTimestampOuterClass.AbsoluteTimestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(captureTime_);
                captureTime_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so callers can recover the fields
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on failure as well, so an unfinished message still carries the unknown fields
        // gathered so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Image.internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to the message and Builder
      // classes the first time it is called.
      return Image.internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ImageMetadata.class, Builder.class);
    }

    /**
     * Protobuf enum {@code ImageMetadata.ImageFormat}
     */
    public enum ImageFormat
        implements ProtocolMessageEnum {
      /**
       * <code>INVALID = 0;</code>
       */
      INVALID(0),
      /**
       * <code>JPEG = 1;</code>
       */
      JPEG(1),
      /**
       * <code>PNG = 2;</code>
       */
      PNG(2),
      /**
       * Stands for numbers that match no declared constant. Its -1 is never serialized, because
       * getNumber throws for it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>INVALID = 0;</code>
       */
      public static final int INVALID_VALUE = 0;
      /**
       * <code>JPEG = 1;</code>
       */
      public static final int JPEG_VALUE = 1;
      /**
       * <code>PNG = 2;</code>
       */
      public static final int PNG_VALUE = 2;


      public final int getNumber() {
        // Serializing UNRECOGNIZED would lose the real number, so callers must use the raw int
        // value instead.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ImageFormat valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number without a constant, for example 7. The getters in this file
       * turn that null into UNRECOGNIZED.
       */
      public static ImageFormat forNumber(int value) {
        switch (value) {
          case 0: return INVALID;
          case 1: return JPEG;
          case 2: return PNG;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ImageFormat>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * The runtime uses this map to turn wire numbers into constants, with the same
       * null-for-unknown behaviour as forNumber.
       */
      private static final Internal.EnumLiteMap<
          ImageFormat> internalValueMap =
            new Internal.EnumLiteMap<ImageFormat>() {
              public ImageFormat findValueByNumber(int number) {
                return ImageFormat.forNumber(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // The ordinal is used as the descriptor index, which relies on the declared constants
        // being in the same order as the values in the descriptor.
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The first and only enum type nested in the message descriptor.
        return ImageMetadata.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached because values() returns a new array copy on every call.
       */
      private static final ImageFormat[] VALUES = values();

      public static ImageFormat valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Descriptors that belong to another enum type are rejected. An index of -1 is mapped to
        // UNRECOGNIZED, and any other index selects from VALUES.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private ImageFormat(int value) {
        this.value = value;
      }
    }

    public static final int IMAGE_FORMAT_FIELD_NUMBER = 1;
    /**
     * Held as a raw int so that unknown numbers read from the wire are kept and written back out.
     */
    public int imageFormatValue_;
    /**
     * <code>ImageMetadata.ImageFormat image_format = 1;</code>
     */
    public int getImageFormatValue() {
      return imageFormatValue_;
    }
    /**
     * <code>ImageMetadata.ImageFormat image_format = 1;</code>
     */
    public ImageFormat getImageFormat() {
      // The deprecated valueOf(int) just calls forNumber. For a stored 5 it gives null, so this
      // returns UNRECOGNIZED while getImageFormatValue still returns 5.
      @SuppressWarnings("deprecation")
      ImageFormat result = ImageFormat.valueOf(imageFormatValue_);
      return result == null ? ImageFormat.UNRECOGNIZED : result;
    }

    public static final int CAPTURE_TIME_FIELD_NUMBER = 2;
    /**
     * Null means the field is unset, which lets hasCaptureTime tell absence apart from an
     * explicitly set default timestamp.
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp captureTime_;
    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    public boolean hasCaptureTime() {
      return captureTime_ != null;
    }
    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp getCaptureTime() {
      // Never returns null: an unset field reads as the timestamp's default instance.
      return captureTime_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : captureTime_;
    }
    /**
     * <code>AbsoluteTimestamp capture_time = 2;</code>
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCaptureTimeOrBuilder() {
      return getCaptureTime();
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true. With no required fields, the first
     * check always stores 1.
     */
    public byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Follows the proto3 default rule: INVALID (0) is not written, so a message with no capture
      // time and format INVALID writes only its unknown fields.
      if (imageFormatValue_ != ImageFormat.INVALID.getNumber()) {
        output.writeEnum(1, imageFormatValue_);
      }
      if (captureTime_ != null) {
        // writeMessage writes the tag and a length prefix, then the nested message's bytes.
        output.writeMessage(2, getCaptureTime());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // -1 means not yet computed. The fields do not change after build, so the first result is
      // reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // These conditions must match writeTo exactly, or the reported size would differ from the
      // bytes actually written.
      if (imageFormatValue_ != ImageFormat.INVALID.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, imageFormatValue_);
      }
      if (captureTime_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getCaptureTime());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ImageMetadata)) {
        // Objects that are not ImageMetadata go to the superclass's general comparison.
        return super.equals(obj);
      }
      ImageMetadata other = (ImageMetadata) obj;

      // Raw ints are compared, so two messages holding different unknown format numbers are not
      // equal.
      if (imageFormatValue_ != other.imageFormatValue_) return false;
      if (hasCaptureTime() != other.hasCaptureTime()) return false;
      if (hasCaptureTime()) {
        if (!getCaptureTime()
            .equals(other.getCaptureTime())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // Zero is treated as not yet computed, so a hash that really equals 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each step multiplies by a prime and adds a field. Including the descriptor's hash keeps
      // messages of different types with the same field values apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + IMAGE_FORMAT_FIELD_NUMBER;
      // The format is always mixed in, even when it is 0, while the capture time is mixed in only
      // when present.
      hash = (53 * hash) + imageFormatValue_;
      if (hasCaptureTime()) {
        hash = (37 * hash) + CAPTURE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getCaptureTime().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ImageMetadata parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // The byte-source overloads throw InvalidProtocolBufferException, while the stream overloads
      // below let IOException through.
      return PARSER.parseFrom(data);
    }
    public static ImageMetadata parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageMetadata parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageMetadata parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageMetadata parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ImageMetadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ImageMetadata parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ImageMetadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ImageMetadata parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then parses exactly that many bytes, so several
      // messages can follow one another in a single stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ImageMetadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ImageMetadata parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ImageMetadata parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance takes the shortcut and returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ImageMetadata prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so that case skips mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent, for use when this
      // message is nested inside another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ImageMetadata}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ImageMetadataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Image.internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Image.internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ImageMetadata.class, Builder.class);
      }

      // Construct using ImageMetadata.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        // Resets the unknown fields through the superclass, then resets both fields and drops any
        // nested timestamp builder.
        super.clear();
        imageFormatValue_ = 0;

        if (captureTimeBuilder_ == null) {
          captureTime_ = null;
        } else {
          captureTime_ = null;
          captureTimeBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return Image.internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor;
      }

      public ImageMetadata getDefaultInstanceForType() {
        return ImageMetadata.getDefaultInstance();
      }

      public ImageMetadata build() {
        // isInitialized is always true for this type, so build and buildPartial return the same
        // result and this never throws.
        ImageMetadata result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ImageMetadata buildPartial() {
        // The constructor takes the unknown fields; the field values are copied next. An active
        // nested builder is built into a finished timestamp.
        ImageMetadata result = new ImageMetadata(this);
        result.imageFormatValue_ = imageFormatValue_;
        if (captureTimeBuilder_ == null) {
          result.captureTime_ = captureTime_;
        } else {
          result.captureTime_ = captureTimeBuilder_.build();
        }
        // Marks this builder clean, so its next change will notify a parent builder again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // An ImageMetadata uses the typed merge below; any other Message is merged field by field
        // through descriptors.
        if (other instanceof ImageMetadata) {
          return mergeFrom((ImageMetadata)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ImageMetadata other) {
        // The default instance has no fields set, so merging it is skipped.
        if (other == ImageMetadata.getDefaultInstance()) return this;
        // Zero counts as unset, so a merge cannot reset a format back to INVALID. If this builder
        // holds PNG and other holds INVALID, PNG remains.
        if (other.imageFormatValue_ != 0) {
          setImageFormatValue(other.getImageFormatValue());
        }
        if (other.hasCaptureTime()) {
          // The timestamp is merged field by field rather than replaced.
          mergeCaptureTime(other.getCaptureTime());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ImageMetadata parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // When parsing fails, the finally block still merges the partly read message into this
          // builder before the IOException is thrown.
          parsedMessage = (ImageMetadata) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The builder's own raw format number, copied into the message by buildPartial.
       */
      public int imageFormatValue_ = 0;
      /**
       * <code>ImageMetadata.ImageFormat image_format = 1;</code>
       */
      public int getImageFormatValue() {
        return imageFormatValue_;
      }
      /**
       * <code>ImageMetadata.ImageFormat image_format = 1;</code>
       */
      public Builder setImageFormatValue(int value) {
        // Any int is accepted, including numbers with no constant; getImageFormat then reports
        // UNRECOGNIZED.
        imageFormatValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>ImageMetadata.ImageFormat image_format = 1;</code>
       */
      public ImageFormat getImageFormat() {
        @SuppressWarnings("deprecation")
        ImageFormat result = ImageFormat.valueOf(imageFormatValue_);
        return result == null ? ImageFormat.UNRECOGNIZED : result;
      }
      /**
       * <code>ImageMetadata.ImageFormat image_format = 1;</code>
       */
      public Builder setImageFormat(ImageFormat value) {
        // Null is rejected here. Passing UNRECOGNIZED fails inside getNumber with
        // IllegalArgumentException.
        if (value == null) {
          throw new NullPointerException();
        }
        
        imageFormatValue_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>ImageMetadata.ImageFormat image_format = 1;</code>
       */
      public Builder clearImageFormat() {
        
        imageFormatValue_ = 0;
        onChanged();
        return this;
      }

      /**
       * Plain storage for the timestamp, used until a nested builder is requested. Once
       * getCaptureTimeFieldBuilder creates captureTimeBuilder_, the value lives only there.
       */
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp captureTime_;
      public com.google.protobuf.SingleFieldBuilderV3<
          AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> captureTimeBuilder_;
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public boolean hasCaptureTime() {
        // The field is set if either storage mode holds a value.
        return captureTimeBuilder_ != null || captureTime_ != null;
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp getCaptureTime() {
        if (captureTimeBuilder_ == null) {
          return captureTime_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : captureTime_;
        } else {
          return captureTimeBuilder_.getMessage();
        }
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public Builder setCaptureTime(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (captureTimeBuilder_ == null) {
          // In plain mode a null value is rejected; in builder mode the value is handed to the
          // nested builder.
          if (value == null) {
            throw new NullPointerException();
          }
          captureTime_ = value;
          onChanged();
        } else {
          captureTimeBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public Builder setCaptureTime(
          AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder builderForValue) {
        if (captureTimeBuilder_ == null) {
          // The argument is built right away, so later changes to builderForValue do not affect
          // this builder.
          captureTime_ = builderForValue.build();
          onChanged();
        } else {
          captureTimeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public Builder mergeCaptureTime(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (captureTimeBuilder_ == null) {
          if (captureTime_ != null) {
            // An existing value is merged: fields set in value override those already present, and
            // the rest are kept.
            captureTime_ =
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.newBuilder(captureTime_).mergeFrom(value).buildPartial();
          } else {
            captureTime_ = value;
          }
          onChanged();
        } else {
          // In builder mode the merge goes into the nested builder, which reports the change
          // itself.
          captureTimeBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public Builder clearCaptureTime() {
        // Clearing in builder mode drops the nested builder too, so the next access starts again
        // in plain mode.
        if (captureTimeBuilder_ == null) {
          captureTime_ = null;
          onChanged();
        } else {
          captureTime_ = null;
          captureTimeBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder getCaptureTimeBuilder() {
        
        // Counted as a change in advance, because the caller may modify the field through the
        // returned builder.
        onChanged();
        return getCaptureTimeFieldBuilder().getBuilder();
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCaptureTimeOrBuilder() {
        // Returns a live view when a nested builder exists, otherwise the stored or default
        // message.
        if (captureTimeBuilder_ != null) {
          return captureTimeBuilder_.getMessageOrBuilder();
        } else {
          return captureTime_ == null ?
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : captureTime_;
        }
      }
      /**
       * <code>AbsoluteTimestamp capture_time = 2;</code>
       */
      public final com.google.protobuf.SingleFieldBuilderV3<
          AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> 
          getCaptureTimeFieldBuilder() {
        // Created lazily from the current value and bound to this builder as its parent, so edits
        // made through it mark this builder changed.
        if (captureTimeBuilder_ == null) {
          captureTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder>(
                  getCaptureTime(),
                  getParentForChildren(),
                  isClean());
          // The plain copy is cleared so the value is held in only one place.
          captureTime_ = null;
        }
        return captureTimeBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // These overrides only narrow the return type to this Builder for call chaining.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * The shared empty message used by newBuilder, getDefaultInstance and the merge shortcuts.
     */
    public static final ImageMetadata DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ImageMetadata();
    }

    public static ImageMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<ImageMetadata>
        PARSER = new AbstractParser<ImageMetadata>() {
      // Skips the initialization check and delegates to the parsing constructor; the
      // AbstractParser parseFrom methods add that check.
      public ImageMetadata parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ImageMetadata(input, extensionRegistry);
      }
    };

    public static Parser<ImageMetadata> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<ImageMetadata> getParserForType() {
      return PARSER;
    }

    public ImageMetadata getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final Descriptors.Descriptor
    internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_fieldAccessorTable;

  static {
    // Index 0 because ImageMetadata is the only message type in the file descriptor.
    internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched in order to the descriptor's fields and used to look up the accessor
    // methods on the message and Builder, so they must follow field order and the method names.
    internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_velvevia_protobuf_common_meta_ImageMetadata_descriptor,
        new String[] { "ImageFormat", "CaptureTime", });
    // Touches the dependency's descriptor so that its class is initialized along with this one.
    AbsoluteTimestampOuterClass.getDescriptor();
  }
}
