/*
 * Defines a protocol-buffer request message with five fields: an optional protocol version, an
 * integer priority, a transformation name, a repeated list of experiment code strings and a
 * boolean flag. Data enters through the CodedInputStream constructor, which reads tagged fields
 * until the input ends, or through a builder by way of the builder constructor and the static
 * setter helpers. It leaves through writeTo, which emits only non-default fields.
 * getSerializedSize and hashCode cache their results in inherited memo fields that nothing here
 * resets, so all fields must be set before either is first called. String fields hold either a
 * String or a ByteString and convert between the two lazily on access.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder class that nests the request message and its read interface; the message finds its
 * descriptor and accessor table through this class's static getters.
 */
public final  class TransformationForExperimentCodeOuterClass {
    // Descriptors and field accessor tables of the messages in this file, in declaration order.
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
    public static final Descriptors.Descriptor fifthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fifthMessageFieldAccessorTable;
    public static final Descriptors.Descriptor sixthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sixthMessageFieldAccessorTable;

    /**
     * Empty type that carries no data; passing it selects the two-argument builder constructor of
     * the message.
     */
    private static final class AccessMarker {
    }

    /**
     * Read-only view of the request's five fields, implemented by the message class below.
     */
    public static abstract interface CreateTransformationForExperimentCodeRequestOrBuilder extends MessageOrBuilder {
        public abstract boolean hasProtocolVersion();

        public abstract ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        public abstract ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        /**
         * Returns 0 when the priority was never set, because int fields have no presence of their
         * own.
         */
        public abstract int getPriority();

        /**
         * Returns an empty string when unset, since the default constructor stores "" rather than
         * null.
         */
        public abstract String getTransformationName();

        public abstract ByteString getTransformationNameBytes();

        /**
         * Lists codes in the order they were read or added, keeping any duplicates.
         */
        public abstract List<String> getExperimentCodesList();

        public abstract int getExperimentCodesCount();

        public abstract String getExperimentCodes(int index);

        public abstract ByteString getExperimentCodesBytes(int index);

        /**
         * Returns false when the flag was never set, the same as an explicit false.
         */
        public abstract boolean getApplyAfterRegCodeTransformation();
    }

    /**
     * Message class: holds the five fields plus any unknown fields, and implements parsing,
     * serialization, equality and hashing over them.
     */
    public static final class CreateTransformationForExperimentCodeRequest extends GeneratedMessageV3 implements CreateTransformationForExperimentCodeRequestOrBuilder {

            /**
             * A memo of -1 means isInitialized has not been computed yet.
             */
            public CreateTransformationForExperimentCodeRequest(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * The marker argument is ignored; this simply delegates to the builder constructor.
             */
            public CreateTransformationForExperimentCodeRequest(GeneratedMessageV3.Builder builder,
                    TransformationForExperimentCodeOuterClass.AccessMarker marker) {
                this(builder);
            }

            /**
             * Starts from defaults so that getters return non-null values: an empty name and the
             * shared empty list. The protocol version stays null, which means absent, and priority
             * and flag stay 0 and false.
             */
            public CreateTransformationForExperimentCodeRequest() {
                this.memoizedIsInitialized = -1;
                this.transformationName = "";
                this.experimentCodes = LazyStringArrayList.EMPTY;
            }
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Parses a message from the stream; this() runs first so any field missing from the
             * input keeps its default. A null registry throws before anything is read.
             */
            public CreateTransformationForExperimentCodeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null)
                    throw new NullPointerException();
                // Bit 0x1 records whether field 4 received its own list. The default empty list is
                // shared across instances and must not be appended to.
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input; otherwise the tag is the
                        // field number shifted left by 3, ORed with the wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited). If the field
                            // appears again, the new value is merged into the earlier one, so
                            // subfields set later override earlier ones and the rest are kept.
                            case 10: {
                                ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                                if (this.protocolVersion != null)
                                    subBuilder = this.protocolVersion.toBuilder();
                                this.protocolVersion = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.protocolVersion);
                                    this.protocolVersion = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 16 is field 2, read as a varint int32; a repeated occurrence
                            // replaces the earlier value.
                            case 16:
                                this.priority = input.readInt32();
                                break;
                            // Tag 26 is field 3; bytes that are not valid UTF-8 make this throw
                            // InvalidProtocolBufferException.
                            case 26:
                                this.transformationName = input.readStringRequireUtf8();
                                break;
                            // Tag 34 is field 4; each occurrence appends one element, so order and
                            // duplicates are preserved.
                            case 34: {
                                String str = input.readStringRequireUtf8();
                                if ((mutable_bitField0_ & 0x1) == 0) {
                                    this.experimentCodes = new LazyStringArrayList();
                                    mutable_bitField0_ |= 0x1;
                                }
                                this.experimentCodes.add(str);
                                break;
                            }
                            // Tag 40 is field 5, read as a varint boolean.
                            case 40:
                                this.applyAfterRegCodeTransformation = input.readBool();
                                break;
                            // Unrecognised tags are kept in unknownFields so writeTo can emit them
                            // again; a false return, such as for an end-group tag, stops the loop.
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                    done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so a caller can see
                    // what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 0x1) != 0) {
                        this.experimentCodes = this.experimentCodes.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }
            public static final Descriptors.Descriptor getDescriptor() {
                return TransformationForExperimentCodeOuterClass.getCreateTransformationForExperimentCodeRequestDescriptor();
            }
            /**
             * ensureFieldAccessorsInitialized binds the reflection accessors to this class and its
             * Builder on first use; later calls reuse them.
             */
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TransformationForExperimentCodeOuterClass.getCreateRequestFieldAccessorTable().ensureFieldAccessorsInitialized(CreateTransformationForExperimentCodeRequest.class, Builder.class);
            }
            public int priority;
            /**
             * Presence is a null check on the field; priority, name, codes and flag have no such
             * presence test.
             */
            public boolean hasProtocolVersion() {
                return (this.protocolVersion != null);
            }
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                // Returns the shared default instance instead of null when the field is absent, so
                // callers can read subfields without a null check.
                return (this.protocolVersion == null) ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : this.protocolVersion;
            }

            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                return getProtocolVersion();
            }

            public int getPriority() {
                return this.priority;
            }

            public volatile Object transformationName;

            /**
             * Decodes a stored ByteString once and caches the String back into the field; later
             * calls return the cached String directly.
             */
            public String getTransformationName() {
                Object ref = this.transformationName;
                if (ref instanceof String)
                    return (String)ref;
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                // The field is volatile, so other threads see the cached form; both forms hold the
                // same text, so a race only repeats the conversion.
                this.transformationName = s;
                return s;
            }

            /**
             * Reverse of the getter above: encodes a stored String to UTF-8 once and caches the
             * ByteString for writeTo and getSerializedSize.
             */
            public ByteString getTransformationNameBytes() {
                Object ref = this.transformationName;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.transformationName = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public LazyStringList experimentCodes;

            /**
             * Returns the stored list itself; after parsing it is an unmodifiable view.
             */
            public ProtocolStringList getExperimentCodesList() {
                return this.experimentCodes;
            }

            public int getExperimentCodesCount() {
                return this.experimentCodes.size();
            }

            /**
             * An index outside 0 to count minus 1 throws, following the List contract.
             */
            public String getExperimentCodes(int index) {
                return this.experimentCodes.get(index);
            }

            public ByteString getExperimentCodesBytes(int index) {
                return this.experimentCodes.getByteString(index);
            }

            public boolean applyAfterRegCodeTransformation;

            public boolean getApplyAfterRegCodeTransformation() {
                return this.applyAfterRegCodeTransformation;
            }

            public byte memoizedIsInitialized;
            /**
             * The message has no required fields, so once the memo is not 0 the check settles on 1
             * and returns true.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes fields in number order, skipping defaults (null, 0, empty, false), so a
             * default message writes only its unknown fields.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.protocolVersion != null)
                    output.writeMessage(1, getProtocolVersion());
                if (this.priority != 0)
                    output.writeInt32(2, this.priority);
                // Calling getTransformationNameBytes first caches the encoded form, so writeString
                // below writes bytes without encoding the name again.
                if (!getTransformationNameBytes().isEmpty())
                    GeneratedMessageV3.writeString(output, 3, this.transformationName);
                for (int i = 0; i < this.experimentCodes.size(); i++)
                    GeneratedMessageV3.writeString(output, 4, this.experimentCodes.getRaw(i));
                if (this.applyAfterRegCodeTransformation)
                    output.writeBool(5, this.applyAfterRegCodeTransformation);
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                // A memo of -1 means the size has not been computed.
                int size = this.memoizedSize;
                if (size != -1)
                    return size;
                size = 0;
                if (this.protocolVersion != null)
                    size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
                if (this.priority != 0)
                    size += CodedOutputStream.computeInt32Size(2, this.priority);
                if (!getTransformationNameBytes().isEmpty())
                    size += GeneratedMessageV3.computeStringSize(3, this.transformationName);
                // Sums the length prefix plus the payload for each code; for ["ab", "c"] that
                // gives (1+2) + (1+1) = 5 bytes.
                int dataSize = 0;
                for (int j = 0; j < this.experimentCodes.size(); j++)
                    dataSize += computeStringSizeNoTag(this.experimentCodes.getRaw(j));
                size += dataSize;
                // The tag for field 4 (34) fits in one byte, so each element adds one byte; the
                // example above totals 5 + 2 = 7.
                size += 1 * getExperimentCodesList().size();
                if (this.applyAfterRegCodeTransformation)
                    size += CodedOutputStream.computeBoolSize(5, this.applyAfterRegCodeTransformation);
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            public boolean equals(Object obj) {
                // Identical references are equal. An object of another type is handed to the
                // superclass comparison instead of being rejected here.
                if (obj == this)
                    return true;
                if (!(obj instanceof CreateTransformationForExperimentCodeRequest))
                    return super.equals(obj);
                CreateTransformationForExperimentCodeRequest other = (CreateTransformationForExperimentCodeRequest)obj;
                if (hasProtocolVersion() != other.hasProtocolVersion())
                    return false;
                // Protocol versions are compared only when both sides have one, since the presence
                // check above already matched.
                if (hasProtocolVersion() && !getProtocolVersion().equals(other.getProtocolVersion()))
                    return false;
                if (getPriority() != other.getPriority())
                    return false;
                if (!getTransformationName().equals(other.getTransformationName()))
                    return false;
                if (!getExperimentCodesList().equals(other.getExperimentCodesList()))
                    return false;
                if (getApplyAfterRegCodeTransformation() != other.getApplyAfterRegCodeTransformation())
                    return false;
                if (!this.unknownFields.equals(other.unknownFields))
                    return false;
                return true;
            }

            public int hashCode() {
                // A memo of 0 means the hash is not computed, so a hash that truly comes out as 0
                // is recomputed on each call.
                if (this.memoizedHashCode != 0)
                    return this.memoizedHashCode;
                int hash = 41;
                // Each field mixes in its number times 37 and then its value times 53. The
                // protocol version and the codes take part only when present or non-empty, while
                // priority, name and flag always take part.
                hash = 19 * hash + getDescriptor().hashCode();
                if (hasProtocolVersion()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + getProtocolVersion().hashCode();
                }
                hash = 37 * hash + 2;
                hash = 53 * hash + getPriority();
                hash = 37 * hash + 3;
                hash = 53 * hash + getTransformationName().hashCode();
                if (getExperimentCodesCount() > 0) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + getExperimentCodesList().hashCode();
                }
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashBoolean(getApplyAfterRegCodeTransformation());
                // Unknown fields take part as well, matching equals, which also compares them.
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parseFrom overload delegates to the shared PARSER, which runs the stream
             * constructor.
             */
            public static CreateTransformationForExperimentCodeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * The InputStream variants report read failures as IOException rather than wrapping
             * them.
             */
            public static CreateTransformationForExperimentCodeRequest parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix first and then exactly that many bytes as one message.
             */
            public static CreateTransformationForExperimentCodeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static CreateTransformationForExperimentCodeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }
            public static Builder newBuilder(CreateTransformationForExperimentCodeRequest prototype) {
                // Starts from the default instance's builder and merges in every field set on the
                // prototype.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            public Builder toBuilder() {
                // The default instance gets a fresh empty builder; any other instance is copied
                // into a new builder by merging.
                return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
            }
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }
            /**
             * Shared instance with all fields at their defaults; toBuilder recognises it by
             * reference identity.
             */
            public static final CreateTransformationForExperimentCodeRequest DEFAULT_INSTANCE = new CreateTransformationForExperimentCodeRequest();

            public static CreateTransformationForExperimentCodeRequest getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public CreateTransformationForExperimentCodeRequest getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<CreateTransformationForExperimentCodeRequest> parser() {
                return PARSER;
            }

            public Parser<CreateTransformationForExperimentCodeRequest> getParserForType() {
                return PARSER;
            }

            /**
             * Returns a fresh default message; the parameter is ignored.
             */
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
                return new CreateTransformationForExperimentCodeRequest();
            }

            // Static accessors used by the builder.
            public static boolean isAlwaysUseFieldBuilders() {
                return GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            /**
             * Writes the field directly and returns the value written; the size and hash memos are
             * not reset.
             */
            public static ProtocolVersionOuterClass.ProtocolVersion setProtocolVersion(CreateTransformationForExperimentCodeRequest request,
                    ProtocolVersionOuterClass.ProtocolVersion protocolVersion) {
                request.protocolVersion = protocolVersion;
                return protocolVersion;
            }

            public static int setPriority(CreateTransformationForExperimentCodeRequest request, int priority) {
                request.priority = priority;
                return priority;
            }

            /**
             * Returns the stored object as it is, which is either a String or a ByteString.
             */
            public static Object getTransformationNameRef(CreateTransformationForExperimentCodeRequest request) {
                return request.transformationName;
            }

            public static Object setTransformationNameRef(CreateTransformationForExperimentCodeRequest request, Object transformationName) {
                request.transformationName = transformationName;
                return transformationName;
            }

            /**
             * Returns the list object itself, so changes made through it affect the request.
             */
            public static LazyStringList getExperimentCodesRef(CreateTransformationForExperimentCodeRequest request) {
                return request.experimentCodes;
            }

            public static LazyStringList setExperimentCodesRef(CreateTransformationForExperimentCodeRequest request, LazyStringList experimentCodes) {
                request.experimentCodes = experimentCodes;
                return experimentCodes;
            }

            public static boolean setApplyAfterRegCodeTransformation(CreateTransformationForExperimentCodeRequest request,
                    boolean applyAfterRegCodeTransformation) {
                request.applyAfterRegCodeTransformation = applyAfterRegCodeTransformation;
                return applyAfterRegCodeTransformation;
            }

            /**
             * Exposes the unknown fields captured during parsing or copied in from a builder.
             */
            public static UnknownFieldSet unknownFieldsOf(CreateTransformationForExperimentCodeRequest request) {
                return request.unknownFields;
            }

            public static Parser rawParser() {
                return PARSER;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8; checking before
             * a ByteString is stored keeps the output readable by readStringRequireUtf8 on the
             * parsing side.
             */
            public static void checkTransformationNameBytesUtf8(ByteString value) throws IllegalArgumentException {
                AbstractMessageLite.checkByteStringIsUtf8(value);
            }

            /**
             * Same UTF-8 check, applied to one experiment code given as bytes.
             */
            public static void checkExperimentCodesBytesUtf8(ByteString value) throws IllegalArgumentException {
                AbstractMessageLite.checkByteStringIsUtf8(value);
            }
    }
}
