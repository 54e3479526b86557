package com.velvevia.protobuf.grpc.external.enrollment.definition;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.grpc.external.enrollment.common.SectionIds;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CursorOuterClass {
  public static Descriptors.FileDescriptor fileDescriptor;
  public static final Descriptors.Descriptor cursorDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable cursorFieldAccessorTable;
  public static final Descriptors.Descriptor cursorDataDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable cursorDataFieldAccessorTable;

  static {
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\nAlivongo/protobuf/grpc/external/enrollment/definition/cursor.proto\u00128com.livongo.protobuf.grpc.external.enrollment.definition\u001aBlivongo/protobuf/grpc/external/enrollment/common/section_ids.proto\"\u009c\u0001\n\u0006Cursor\u0012Z\n\nsection_id\u0018\u0001 \u0001(\u000e2F.com.livongo.protobuf.grpc.external.enrollment.common.SectionId.Values\u0012\u0019\n\u0011current_node_name\u0018\u0002 \u0001(\t\u0012\u001b\n\u0013previous_node_names\u0018\u0003 \u0003(\t\"\u00cf\u0001\n\nCursorData\u0012X\n\u000esection_cursor\u0018\u0001 \u0003(\u000b2@.com.livongo.protobuf.grpc.external.enrollment.definition.Cursor\u0012g\n\u0017last_visited_section_id\u0018\u0002 \u0001(\u000e2F.com.livongo.protobuf.grpc.external.enrollment.common.SectionId.Valuesb\u0006proto3"}, new Descriptors.FileDescriptor[]{SectionIds.getDescriptor(),});
    cursorDescriptor = getDescriptor().getMessageTypes().get(0);
    cursorFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(cursorDescriptor, new String[]{"SectionId", "CurrentNodeName", "PreviousNodeNames",});
    cursorDataDescriptor = getDescriptor().getMessageTypes().get(1);
    cursorDataFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(cursorDataDescriptor, new String[]{"SectionCursor", "LastVisitedSectionId",});
    SectionIds.getDescriptor();
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * Protobuf type {@code Cursor}
   */
  public static final class Cursor extends GeneratedMessageV3 implements CursorOrBuilder {
    private static final long serialVersionUID = 0L;

    public Cursor(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public Cursor() {
      sectionIdValue = 0;
      currentNodeName_ = "";
      previousNodeNames_ = LazyStringArrayList.EMPTY;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Cursor();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public Cursor(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              sectionIdValue = input.readEnum();
              break;
            }
            case 18: {
              java.lang.String s = input.readStringRequireUtf8();
              currentNodeName_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                previousNodeNames_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              previousNodeNames_.add(s);
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          previousNodeNames_ = previousNodeNames_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CursorOuterClass.cursorDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return CursorOuterClass.cursorFieldAccessorTable.ensureFieldAccessorsInitialized(Cursor.class, Cursor.Builder.class);
    }

    public static final int SECTION_ID_FIELD_NUMBER = 1;
    public int sectionIdValue;

    /**
     * <code>SectionId.Values section_id = 1;</code>
     * @return The enum numeric value on the wire for sectionId.
     */
    @java.lang.Override
    public int getSectionIdValue() {
      return sectionIdValue;
    }

    /**
     * <code>SectionId.Values section_id = 1;</code>
     * @return The sectionId.
     */
    @java.lang.Override
    public SectionIds.SectionId.Values getSectionId() {
      SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionIdValue);
      return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
    }

    public static final int CURRENT_NODE_NAME_FIELD_NUMBER = 2;
    public volatile Object currentNodeName_;

    /**
     * <code>string current_node_name = 2;</code>
     * @return The currentNodeName.
     */
    @java.lang.Override
    public java.lang.String getCurrentNodeName() {
      Object ref = currentNodeName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        currentNodeName_ = s;
        return s;
      }
    }

    /**
     * <code>string current_node_name = 2;</code>
     * @return The bytes for currentNodeName.
     */
    @java.lang.Override
    public ByteString getCurrentNodeNameBytes() {
      Object ref = currentNodeName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        currentNodeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PREVIOUS_NODE_NAMES_FIELD_NUMBER = 3;
    public LazyStringList previousNodeNames_;

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @return A list containing the previousNodeNames.
     */
    public ProtocolStringList
        getPreviousNodeNamesList() {
      return previousNodeNames_;
    }

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @return The count of previousNodeNames.
     */
    public int getPreviousNodeNamesCount() {
      return previousNodeNames_.size();
    }

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @param index The index of the element to return.
     * @return The previousNodeNames at the given index.
     */
    public String getPreviousNodeNames(int index) {
      return previousNodeNames_.get(index);
    }

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the previousNodeNames at the given index.
     */
    public ByteString getPreviousNodeNamesBytes(int index) {
      return previousNodeNames_.getByteString(index);
    }

    public byte memoizedInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      }
      memoizedInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      if (sectionIdValue != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
        output.writeEnum(1, sectionIdValue);
      }
      if (!getCurrentNodeNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, currentNodeName_);
      }
      for (int i = 0; i < previousNodeNames_.size(); i++) {
        GeneratedMessageV3.writeString(output, 3, previousNodeNames_.getRaw(i));
      }
      this.unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (sectionIdValue != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(1, sectionIdValue);
      }
      if (!getCurrentNodeNameBytes().isEmpty()) {
        size += computeStringSize(2, currentNodeName_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < previousNodeNames_.size(); i++) {
          dataSize += computeStringSizeNoTag(previousNodeNames_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getPreviousNodeNamesList().size();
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
      if (!(obj instanceof Cursor)) {
        return super.equals(obj);
      }
      Cursor other = (Cursor) obj;

      if (sectionIdValue != other.sectionIdValue) return false;
      if (!getCurrentNodeName()
          .equals(other.getCurrentNodeName())) return false;
      if (!getPreviousNodeNamesList()
          .equals(other.getPreviousNodeNamesList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SECTION_ID_FIELD_NUMBER;
      hash = (53 * hash) + sectionIdValue;
      hash = (37 * hash) + CURRENT_NODE_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentNodeName().hashCode();
      if (getPreviousNodeNamesCount() > 0) {
        hash = (37 * hash) + PREVIOUS_NODE_NAMES_FIELD_NUMBER;
        hash = (53 * hash) + getPreviousNodeNamesList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Cursor
        parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Cursor
        parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cursor parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Cursor parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cursor parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Cursor parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cursor parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static Cursor parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Cursor parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Cursor parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Cursor parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static Cursor parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Cursor prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code Cursor}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        CursorOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return CursorOuterClass.cursorDescriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CursorOuterClass.cursorFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Cursor.class, Builder.class);
      }

      // Construct using Cursor.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (Cursor.alwaysUseFieldBuilders) {
          // Cursor has no message fields, so there are no nested builders to create.
        }
      }

      @java.lang.Override
      public Builder clear() {
        super.clear();
        sectionIdValue = 0;

        currentNodeName_ = "";

        previousNodeNames_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @java.lang.Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return getDescriptor();
      }

      @java.lang.Override
      public Cursor getDefaultInstanceForType() {
        return Cursor.getDefaultInstance();
      }

      @java.lang.Override
      public Cursor build() {
        Cursor result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public Cursor buildPartial() {
        Cursor result = new Cursor(this);
        result.sectionIdValue = sectionIdValue;
        result.currentNodeName_ = currentNodeName_;
        if (((bitField0_ & 0x00000001) != 0)) {
          previousNodeNames_ = previousNodeNames_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.previousNodeNames_ = previousNodeNames_;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }

      @java.lang.Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @java.lang.Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @java.lang.Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @java.lang.Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @java.lang.Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @java.lang.Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Cursor) {
          return mergeFrom((Cursor) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Cursor other) {
        if (other == Cursor.getDefaultInstance()) return this;
        if (other.sectionIdValue != 0) {
          setSectionIdValue(other.getSectionIdValue());
        }
        if (!other.getCurrentNodeName().isEmpty()) {
          currentNodeName_ = other.currentNodeName_;
          onChanged();
        }
        if (!other.previousNodeNames_.isEmpty()) {
          if (previousNodeNames_.isEmpty()) {
            previousNodeNames_ = other.previousNodeNames_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePreviousNodeNamesIsMutable();
            previousNodeNames_.addAll(other.previousNodeNames_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Cursor parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Cursor) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public int bitField0_;

      public int sectionIdValue = 0;

      /**
       * <code>SectionId.Values section_id = 1;</code>
       * @return The enum numeric value on the wire for sectionId.
       */
      @java.lang.Override public int getSectionIdValue() {
        return sectionIdValue;
      }

      /**
       * <code>SectionId.Values section_id = 1;</code>
       * @param value The enum numeric value on the wire for sectionId to set.
       * @return This builder for chaining.
       */
      public Builder setSectionIdValue(int value) {

        sectionIdValue = value;
        onChanged();
        return this;
      }

      /**
       * <code>SectionId.Values section_id = 1;</code>
       * @return The sectionId.
       */
      @java.lang.Override
      public SectionIds.SectionId.Values getSectionId() {
        SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionIdValue);
        return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
      }

      /**
       * <code>SectionId.Values section_id = 1;</code>
       * @param value The sectionId to set.
       * @return This builder for chaining.
       */
      public Builder setSectionId(SectionIds.SectionId.Values value) {
        if (value == null) {
          throw new NullPointerException();
        }

        sectionIdValue = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * <code>SectionId.Values section_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSectionId() {

        sectionIdValue = 0;
        onChanged();
        return this;
      }

      public Object currentNodeName_ = "";

      /**
       * <code>string current_node_name = 2;</code>
       * @return The currentNodeName.
       */
      public java.lang.String getCurrentNodeName() {
        Object ref = currentNodeName_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          currentNodeName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }

      /**
       * <code>string current_node_name = 2;</code>
       * @return The bytes for currentNodeName.
       */
      public ByteString
          getCurrentNodeNameBytes() {
        Object ref = currentNodeName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          currentNodeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string current_node_name = 2;</code>
       * @param value The currentNodeName to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentNodeName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        currentNodeName_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string current_node_name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentNodeName() {

        currentNodeName_ = getDefaultInstance().getCurrentNodeName();
        onChanged();
        return this;
      }

      /**
       * <code>string current_node_name = 2;</code>
       * @param value The bytes for currentNodeName to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentNodeNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        currentNodeName_ = value;
        onChanged();
        return this;
      }

      public LazyStringList previousNodeNames_ = LazyStringArrayList.EMPTY;

      public final void ensurePreviousNodeNamesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          previousNodeNames_ = new LazyStringArrayList(previousNodeNames_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @return A list containing the previousNodeNames.
       */
      public ProtocolStringList
          getPreviousNodeNamesList() {
        return previousNodeNames_.getUnmodifiableView();
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @return The count of previousNodeNames.
       */
      public int getPreviousNodeNamesCount() {
        return previousNodeNames_.size();
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param index The index of the element to return.
       * @return The previousNodeNames at the given index.
       */
      public String getPreviousNodeNames(int index) {
        return previousNodeNames_.get(index);
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param index The index of the value to return.
       * @return The bytes of the previousNodeNames at the given index.
       */
      public ByteString
          getPreviousNodeNamesBytes(int index) {
        return previousNodeNames_.getByteString(index);
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param index The index to set the value at.
       * @param value The previousNodeNames to set.
       * @return This builder for chaining.
       */
      public Builder setPreviousNodeNames(
          int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreviousNodeNamesIsMutable();
        previousNodeNames_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param value The previousNodeNames to add.
       * @return This builder for chaining.
       */
      public Builder addPreviousNodeNames(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreviousNodeNamesIsMutable();
        previousNodeNames_.add(value);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param values The previousNodeNames to add.
       * @return This builder for chaining.
       */
      public Builder addAllPreviousNodeNames(
          Iterable<String> values) {
        ensurePreviousNodeNamesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, previousNodeNames_);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPreviousNodeNames() {
        previousNodeNames_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * <code>repeated string previous_node_names = 3;</code>
       * @param value The bytes of the previousNodeNames to add.
       * @return This builder for chaining.
       */
      public Builder addPreviousNodeNamesBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensurePreviousNodeNamesIsMutable();
        previousNodeNames_.add(value);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    public static final Cursor DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Cursor();
    }

    public static Cursor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<Cursor>
        PARSER = new AbstractParser<Cursor>() {
      @java.lang.Override
      public Cursor parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Cursor(input, extensionRegistry);
      }
    };

    public static Parser<Cursor> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<Cursor> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public Cursor getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf type {@code CursorData}
   */
  public static final class CursorData extends GeneratedMessageV3 implements CursorDataOrBuilder {
    private static final long serialVersionUID = 0L;

    public CursorData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public CursorData() {
      sectionCursor_ = Collections.emptyList();
      lastVisitedSectionIdValue = 0;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new CursorData();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public CursorData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                sectionCursor_ = new ArrayList<Cursor>();
                mutable_bitField0_ |= 0x00000001;
              }
              sectionCursor_.add(
                  input.readMessage(Cursor.parser(), extensionRegistry));
              break;
            }
            case 16: {
              lastVisitedSectionIdValue = input.readEnum();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          sectionCursor_ = Collections.unmodifiableList(sectionCursor_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CursorOuterClass.cursorDataDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return CursorOuterClass.cursorDataFieldAccessorTable.ensureFieldAccessorsInitialized(CursorData.class, CursorData.Builder.class);
    }

    public static final int SECTION_CURSOR_FIELD_NUMBER = 1;
    public List<Cursor> sectionCursor_;

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    @java.lang.Override
    public List<Cursor> getSectionCursorList() {
      return sectionCursor_;
    }

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    @java.lang.Override
    public
    List<? extends CursorOrBuilder>
        getSectionCursorOrBuilderList() {
      return sectionCursor_;
    }

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    @java.lang.Override
    public int getSectionCursorCount() {
      return sectionCursor_.size();
    }

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    @java.lang.Override
    public Cursor getSectionCursor(int index) {
      return sectionCursor_.get(index);
    }

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    @java.lang.Override
    public CursorOrBuilder getSectionCursorOrBuilder(
        int index) {
      return sectionCursor_.get(index);
    }

    public static final int LAST_VISITED_SECTION_ID_FIELD_NUMBER = 2;
    public int lastVisitedSectionIdValue;

    /**
     * <code>SectionId.Values last_visited_section_id = 2;</code>
     * @return The enum numeric value on the wire for lastVisitedSectionId.
     */
    @java.lang.Override
    public int getLastVisitedSectionIdValue() {
      return lastVisitedSectionIdValue;
    }

    /**
     * <code>SectionId.Values last_visited_section_id = 2;</code>
     * @return The lastVisitedSectionId.
     */
    @java.lang.Override
    public SectionIds.SectionId.Values getLastVisitedSectionId() {
      SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(lastVisitedSectionIdValue);
      return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
    }

    public byte memoizedInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      }
      memoizedInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      for (int i = 0; i < sectionCursor_.size(); i++) {
        output.writeMessage(1, sectionCursor_.get(i));
      }
      if (lastVisitedSectionIdValue != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
        output.writeEnum(2, lastVisitedSectionIdValue);
      }
      this.unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < sectionCursor_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(1, sectionCursor_.get(i));
      }
      if (lastVisitedSectionIdValue != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
        size += CodedOutputStream
            .computeEnumSize(2, lastVisitedSectionIdValue);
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
      if (!(obj instanceof CursorData)) {
        return super.equals(obj);
      }
      CursorData other = (CursorData) obj;

      if (!getSectionCursorList()
          .equals(other.getSectionCursorList())) return false;
      if (lastVisitedSectionIdValue != other.lastVisitedSectionIdValue) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getSectionCursorCount() > 0) {
        hash = (37 * hash) + SECTION_CURSOR_FIELD_NUMBER;
        hash = (53 * hash) + getSectionCursorList().hashCode();
      }
      hash = (37 * hash) + LAST_VISITED_SECTION_ID_FIELD_NUMBER;
      hash = (53 * hash) + lastVisitedSectionIdValue;
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static CursorData
        parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static CursorData
        parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CursorData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static CursorData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CursorData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static CursorData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CursorData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static CursorData parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CursorData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static CursorData parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CursorData parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static CursorData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CursorData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code CursorData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        CursorDataOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return CursorOuterClass.cursorDataDescriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CursorOuterClass.cursorDataFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CursorData.class, Builder.class);
      }

      // Construct using CursorData.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (CursorData.alwaysUseFieldBuilders) {
          getSectionCursorFieldBuilder();
        }
      }

      @java.lang.Override
      public Builder clear() {
        super.clear();
        if (sectionCursorBuilder_ == null) {
          sectionCursor_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          sectionCursorBuilder_.clear();
        }
        lastVisitedSectionIdValue = 0;

        return this;
      }

      @java.lang.Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return getDescriptor();
      }

      @java.lang.Override
      public CursorData getDefaultInstanceForType() {
        return CursorData.getDefaultInstance();
      }

      @java.lang.Override
      public CursorData build() {
        CursorData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public CursorData buildPartial() {
        CursorData result = new CursorData(this);
        int from_bitField0_ = bitField0_;
        if (sectionCursorBuilder_ == null) {
          if (((from_bitField0_ & 0x00000001) != 0)) {
            sectionCursor_ = Collections.unmodifiableList(sectionCursor_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.sectionCursor_ = sectionCursor_;
        } else {
          result.sectionCursor_ = sectionCursorBuilder_.build();
        }
        result.lastVisitedSectionIdValue = lastVisitedSectionIdValue;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }

      @java.lang.Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @java.lang.Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @java.lang.Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @java.lang.Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @java.lang.Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @java.lang.Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CursorData) {
          return mergeFrom((CursorData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CursorData other) {
        if (other == CursorData.getDefaultInstance()) return this;
        if (sectionCursorBuilder_ == null) {
          if (!other.sectionCursor_.isEmpty()) {
            if (sectionCursor_.isEmpty()) {
              sectionCursor_ = other.sectionCursor_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureSectionCursorIsMutable();
              sectionCursor_.addAll(other.sectionCursor_);
            }
            onChanged();
          }
        } else {
          if (!other.sectionCursor_.isEmpty()) {
            if (sectionCursorBuilder_.isEmpty()) {
              sectionCursorBuilder_.dispose();
              sectionCursorBuilder_ = null;
              sectionCursor_ = other.sectionCursor_;
              bitField0_ = (bitField0_ & ~0x00000001);
              sectionCursorBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getSectionCursorFieldBuilder() : null;
            } else {
              sectionCursorBuilder_.addAllMessages(other.sectionCursor_);
            }
          }
        }
        if (other.lastVisitedSectionIdValue != 0) {
          setLastVisitedSectionIdValue(other.getLastVisitedSectionIdValue());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        CursorData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CursorData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public int bitField0_;

      public List<Cursor> sectionCursor_ =
          Collections.emptyList();

      public final void ensureSectionCursorIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          sectionCursor_ = new ArrayList<Cursor>(sectionCursor_);
          bitField0_ |= 0x00000001;
        }
      }

      public RepeatedFieldBuilderV3<
          Cursor, Cursor.Builder, CursorOrBuilder> sectionCursorBuilder_;

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public List<Cursor> getSectionCursorList() {
        if (sectionCursorBuilder_ == null) {
          return Collections.unmodifiableList(sectionCursor_);
        } else {
          return sectionCursorBuilder_.getMessageList();
        }
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public int getSectionCursorCount() {
        if (sectionCursorBuilder_ == null) {
          return sectionCursor_.size();
        } else {
          return sectionCursorBuilder_.getCount();
        }
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Cursor getSectionCursor(int index) {
        if (sectionCursorBuilder_ == null) {
          return sectionCursor_.get(index);
        } else {
          return sectionCursorBuilder_.getMessage(index);
        }
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder setSectionCursor(
          int index, Cursor value) {
        if (sectionCursorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionCursorIsMutable();
          sectionCursor_.set(index, value);
          onChanged();
        } else {
          sectionCursorBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder setSectionCursor(
          int index, Cursor.Builder builderForValue) {
        if (sectionCursorBuilder_ == null) {
          ensureSectionCursorIsMutable();
          sectionCursor_.set(index, builderForValue.build());
          onChanged();
        } else {
          sectionCursorBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder addSectionCursor(Cursor value) {
        if (sectionCursorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionCursorIsMutable();
          sectionCursor_.add(value);
          onChanged();
        } else {
          sectionCursorBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder addSectionCursor(
          int index, Cursor value) {
        if (sectionCursorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionCursorIsMutable();
          sectionCursor_.add(index, value);
          onChanged();
        } else {
          sectionCursorBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder addSectionCursor(
          Cursor.Builder builderForValue) {
        if (sectionCursorBuilder_ == null) {
          ensureSectionCursorIsMutable();
          sectionCursor_.add(builderForValue.build());
          onChanged();
        } else {
          sectionCursorBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder addSectionCursor(
          int index, Cursor.Builder builderForValue) {
        if (sectionCursorBuilder_ == null) {
          ensureSectionCursorIsMutable();
          sectionCursor_.add(index, builderForValue.build());
          onChanged();
        } else {
          sectionCursorBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder addAllSectionCursor(
          Iterable<? extends Cursor> values) {
        if (sectionCursorBuilder_ == null) {
          ensureSectionCursorIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, sectionCursor_);
          onChanged();
        } else {
          sectionCursorBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder clearSectionCursor() {
        if (sectionCursorBuilder_ == null) {
          sectionCursor_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          sectionCursorBuilder_.clear();
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Builder removeSectionCursor(int index) {
        if (sectionCursorBuilder_ == null) {
          ensureSectionCursorIsMutable();
          sectionCursor_.remove(index);
          onChanged();
        } else {
          sectionCursorBuilder_.remove(index);
        }
        return this;
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Cursor.Builder getSectionCursorBuilder(
          int index) {
        return getSectionCursorFieldBuilder().getBuilder(index);
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public CursorOrBuilder getSectionCursorOrBuilder(
          int index) {
        if (sectionCursorBuilder_ == null) {
          return sectionCursor_.get(index);
        } else {
          return sectionCursorBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      @java.lang.Override
      public List<? extends CursorOrBuilder>
          getSectionCursorOrBuilderList() {
        if (sectionCursorBuilder_ != null) {
          return sectionCursorBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(sectionCursor_);
        }
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Cursor.Builder addSectionCursorBuilder() {
        return getSectionCursorFieldBuilder().addBuilder(
            Cursor.getDefaultInstance());
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public Cursor.Builder addSectionCursorBuilder(
          int index) {
        return getSectionCursorFieldBuilder().addBuilder(
            index, Cursor.getDefaultInstance());
      }

      /**
       * <code>repeated Cursor section_cursor = 1;</code>
       */
      public List<Cursor.Builder>
          getSectionCursorBuilderList() {
        return getSectionCursorFieldBuilder().getBuilderList();
      }

      public final RepeatedFieldBuilderV3<
          Cursor, Cursor.Builder, CursorOrBuilder>
          getSectionCursorFieldBuilder() {
        if (sectionCursorBuilder_ == null) {
          sectionCursorBuilder_ = new RepeatedFieldBuilderV3<Cursor, Cursor.Builder, CursorOrBuilder>(
              sectionCursor_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
          sectionCursor_ = null;
        }
        return sectionCursorBuilder_;
      }

      public int lastVisitedSectionIdValue = 0;

      /**
       * <code>SectionId.Values last_visited_section_id = 2;</code>
       * @return The enum numeric value on the wire for lastVisitedSectionId.
       */
      @java.lang.Override public int getLastVisitedSectionIdValue() {
        return lastVisitedSectionIdValue;
      }

      /**
       * <code>SectionId.Values last_visited_section_id = 2;</code>
       * @param value The enum numeric value on the wire for lastVisitedSectionId to set.
       * @return This builder for chaining.
       */
      public Builder setLastVisitedSectionIdValue(int value) {

        lastVisitedSectionIdValue = value;
        onChanged();
        return this;
      }

      /**
       * <code>SectionId.Values last_visited_section_id = 2;</code>
       * @return The lastVisitedSectionId.
       */
      @java.lang.Override
      public SectionIds.SectionId.Values getLastVisitedSectionId() {
        SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(lastVisitedSectionIdValue);
        return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
      }

      /**
       * <code>SectionId.Values last_visited_section_id = 2;</code>
       * @param value The lastVisitedSectionId to set.
       * @return This builder for chaining.
       */
      public Builder setLastVisitedSectionId(SectionIds.SectionId.Values value) {
        if (value == null) {
          throw new NullPointerException();
        }

        lastVisitedSectionIdValue = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * <code>SectionId.Values last_visited_section_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastVisitedSectionId() {

        lastVisitedSectionIdValue = 0;
        onChanged();
        return this;
      }

      @java.lang.Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    public static final CursorData DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new CursorData();
    }

    public static CursorData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<CursorData>
        PARSER = new AbstractParser<CursorData>() {
      @java.lang.Override
      public CursorData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CursorData(input, extensionRegistry);
      }
    };

    public static Parser<CursorData> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<CursorData> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public CursorData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf interface {@code CursorData}
   */
  public interface CursorDataOrBuilder extends MessageOrBuilder {

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    List<Cursor>
        getSectionCursorList();

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    Cursor getSectionCursor(int index);

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    int getSectionCursorCount();

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    List<? extends CursorOrBuilder>
        getSectionCursorOrBuilderList();

    /**
     * <code>repeated Cursor section_cursor = 1;</code>
     */
    CursorOrBuilder getSectionCursorOrBuilder(
        int index);

    /**
     * <code>SectionId.Values last_visited_section_id = 2;</code>
     * @return The enum numeric value on the wire for lastVisitedSectionId.
     */
    int getLastVisitedSectionIdValue();

    /**
     * <code>SectionId.Values last_visited_section_id = 2;</code>
     * @return The lastVisitedSectionId.
     */
    SectionIds.SectionId.Values getLastVisitedSectionId();
  }

  /**
   * Protobuf interface {@code Cursor}
   */
  public interface CursorOrBuilder extends MessageOrBuilder {

    /**
     * <code>SectionId.Values section_id = 1;</code>
     * @return The enum numeric value on the wire for sectionId.
     */
    int getSectionIdValue();

    /**
     * <code>SectionId.Values section_id = 1;</code>
     * @return The sectionId.
     */
    SectionIds.SectionId.Values getSectionId();

    /**
     * <code>string current_node_name = 2;</code>
     * @return The currentNodeName.
     */
    java.lang.String getCurrentNodeName();

    /**
     * <code>string current_node_name = 2;</code>
     * @return The bytes for currentNodeName.
     */
    ByteString
        getCurrentNodeNameBytes();

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @return A list containing the previousNodeNames.
     */
    List<String>
        getPreviousNodeNamesList();

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @return The count of previousNodeNames.
     */
    int getPreviousNodeNamesCount();

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @param index The index of the element to return.
     * @return The previousNodeNames at the given index.
     */
    String getPreviousNodeNames(int index);

    /**
     * <code>repeated string previous_node_names = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the previousNodeNames at the given index.
     */
    ByteString
        getPreviousNodeNamesBytes(int index);
  }
}
