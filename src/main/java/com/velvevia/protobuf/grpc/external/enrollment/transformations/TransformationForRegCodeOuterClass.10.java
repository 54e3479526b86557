/*
 * Defines a Protocol Buffers message that carries a registration code string and an optional
 * nested ProtocolVersion, together with its builder and its parsing entry points. Values enter
 * either through the stream constructor, which reads the wire tags field by field, or through the
 * Builder, whose setters and merge methods fill slots that buildPartial then copies into a new
 * message. writeTo and hashCode read those slots back out. Inside the builder, the nested version
 * lives either as a plain message or inside a lazily created SingleFieldBuilderV3, and the code
 * keeps the plain slot null whenever the field builder exists. The registration code is stored as
 * either a String or a ByteString, and each accessor converts it on demand and caches the result.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransformationForRegCodeOuterClass {
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
    public static final Descriptor fourthMessageDescriptor;
    public static final Descriptor fifthMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fifthMessageFieldAccessorTable;
    public static final Descriptor eighthMessageDescriptor;

    /**
     * Message value with two fields. Field 1 is the nested ProtocolVersion, read under wire tag
     * 10. Field 2 is the registration code string, read under wire tag 18.
     */
    public static final class ListTransformationForRegCodeRequest extends GeneratedMessageV3 implements ListTransformationForRegCodeRequestOrBuilder {
        /**
         * Empty instance created by the no-arg constructor. toBuilder and Builder.mergeFrom
         * compare against it by identity to skip work.
         */
        public static final ListTransformationForRegCodeRequest DEFAULT_INSTANCE = new ListTransformationForRegCodeRequest();
        /**
         * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
         * isInitialized only ever stores 1.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds either the String or the ByteString form of field 2. The volatile modifier makes a
         * replaced value visible to other threads that read the same instance.
         */
        public volatile Object regCode_;
        /**
         * Null means field 1 is absent. hasProtocolVersion and writeTo both test for null rather
         * than comparing against the default instance.
         */
        public ProtocolVersion protocolVersion_;

        /**
         * Mutable assembler for the request. It implements the same read interface as the message,
         * so callers can inspect values before calling build.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ListTransformationForRegCodeRequestOrBuilder {
            public ProtocolVersion protocolVersion_;
            /**
             * Created only by getProtocolVersionFieldBuilder. Once it is non-null, it owns the
             * nested value and protocolVersion_ stays null.
             */
            public SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> protocolVersionBuilder_;
            /**
             * Starts as the empty string, which matches the message default, so an untouched
             * builder produces an empty regCode rather than null.
             */
            public Object regCode_ = "";

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the reflective field accessors to the message and builder classes, so the
                // generic setField and clearField overrides below can reach these fields.
                return TransformationForRegCodeOuterClass.getListTransformationForRegCodeRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ListTransformationForRegCodeRequest.class, Builder.class);
            }

            public Builder() {
                ListTransformationForRegCodeRequest.alwaysUseFieldBuilders();
            }

            /**
             * The BuilderParentAccess argument is never read. This constructor behaves exactly
             * like the no-arg constructor.
             */
            public Builder(BuilderParentAccess builderParentAccess) {
                this();
            }

            public static final Descriptor getDescriptor() {
                return TransformationForRegCodeOuterClass.getListTransformationForRegCodeRequestDescriptor();
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TransformationForRegCodeOuterClass.getListTransformationForRegCodeRequestDescriptor();
            }

            @Override
            public ListTransformationForRegCodeRequest getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // Returns a constant, so build never throws for missing values on this type.
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ListTransformationForRegCodeRequest parsed = null;
                try {
                    // Parses a whole message from the stream and then merges it, rather than
                    // writing into this builder field by field.
                    parsed = (ListTransformationForRegCodeRequest) ListTransformationForRegCodeRequest.rawParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error, the part read before the failure is recovered so that the
                    // finally block can still merge it. The builder therefore keeps the fields
                    // decoded before the error, and the exception still propagates.
                    parsed = (ListTransformationForRegCodeRequest) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the protobuf exception wraps one,
                    // so I/O failures surface with their original type.
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                // Same-type fast path. Any other Message falls through to the reflective,
                // descriptor-driven merge in the superclass.
                if (message instanceof ListTransformationForRegCodeRequest) {
                    return mergeFrom((ListTransformationForRegCodeRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ListTransformationForRegCodeRequest listTransformationForRegCodeRequest) {
                // Identity check only: a distinct but empty request still runs the checks below.
                // Those checks change nothing except merging its unknown fields.
                if (listTransformationForRegCodeRequest == ListTransformationForRegCodeRequest.getDefaultInstance()) {
                    return this;
                }
                if (listTransformationForRegCodeRequest.hasProtocolVersion()) {
                    // Merges into the existing version instead of replacing it, so fields already
                    // set and not present in the incoming version survive.
                    mergeProtocolVersion(listTransformationForRegCodeRequest.getProtocolVersion());
                }
                // An empty string counts as unset, so merging never clears a code that is already
                // set. For example, a builder holding "A" merged with a request holding "" keeps
                // "A".
                if (!listTransformationForRegCodeRequest.getRegCode().isEmpty()) {
                    // Copies the raw slot, so the builder may receive either the String or the
                    // ByteString representation.
                    this.regCode_ = listTransformationForRegCodeRequest.regCode_;
                    onChanged();
                }
                mergeUnknownFields(listTransformationForRegCodeRequest.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public boolean hasProtocolVersion() {
                // Also true as soon as the field builder exists. Calling getProtocolVersionBuilder
                // on an empty builder therefore makes this return true even if no value was ever
                // set.
                return this.protocolVersionBuilder_ != null || this.protocolVersion_ != null;
            }

            @Override
            public ProtocolVersion getProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    // Never returns null: an absent version reads as the ProtocolVersion default
                    // instance.
                    return this.protocolVersion_ == null ? ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
                } else {
                    return this.protocolVersionBuilder_.getMessage();
                }
            }

            public Builder setProtocolVersion(ProtocolVersion protocolVersion) {
                // In builder mode, the value is routed to the field builder. The explicit null
                // check below applies only on the plain-slot path.
                if (this.protocolVersionBuilder_ != null) {
                    this.protocolVersionBuilder_.setMessage(protocolVersion);
                } else if (protocolVersion == null) {
                    throw new NullPointerException();
                } else {
                    this.protocolVersion_ = protocolVersion;
                    onChanged();
                }
                return this;
            }

            public Builder setProtocolVersion(ProtocolVersion.Builder builder) {
                if (this.protocolVersionBuilder_ == null) {
                    // Snapshots the given builder at call time. Later changes to that builder are
                    // not reflected here.
                    this.protocolVersion_ = builder.build();
                    onChanged();
                } else {
                    this.protocolVersionBuilder_.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeProtocolVersion(ProtocolVersion protocolVersion) {
                if (this.protocolVersionBuilder_ == null) {
                    if (this.protocolVersion_ != null) {
                        // Merges field by field into a fresh copy of the current value. Fields set
                        // in the argument overwrite, and fields it leaves unset keep their current
                        // values. The stored message itself is not modified.
                        this.protocolVersion_ = ProtocolVersion.newBuilder(this.protocolVersion_).mergeFrom(protocolVersion).buildPartial();
                    } else {
                        // With nothing stored yet, the argument is adopted as is, without copying.
                        this.protocolVersion_ = protocolVersion;
                    }
                    onChanged();
                } else {
                    this.protocolVersionBuilder_.mergeFrom(protocolVersion);
                }
                return this;
            }

            public Builder clearProtocolVersion() {
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                    onChanged();
                } else {
                    // Drops the field builder as well, so hasProtocolVersion returns false
                    // afterwards and a later getProtocolVersionBuilder starts from the default
                    // instance.
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                return this;
            }

            public ProtocolVersion.Builder getProtocolVersionBuilder() {
                onChanged();
                // Switches the field into builder mode. From here on, edits made through the
                // returned builder are what buildPartial captures.
                return (ProtocolVersion.Builder) getProtocolVersionFieldBuilder().getBuilder();
            }

            @Override
            public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (this.protocolVersionBuilder_ != null) {
                    return this.protocolVersionBuilder_.getMessageOrBuilder();
                }
                // Read-only view. Unlike getProtocolVersionBuilder, it does not switch the field
                // into builder mode.
                return this.protocolVersion_ == null ? ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
            }

            public final SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.Builder, ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
                if (this.protocolVersionBuilder_ == null) {
                    // Seeds the field builder with the current value, or with the default instance
                    // when there is none. It passes this builder as the parent to notify of
                    // changes, along with the current clean state. The plain slot is then cleared
                    // so that only one place holds the value.
                    this.protocolVersionBuilder_ = new SingleFieldBuilderV3<>(getProtocolVersion(), getParentForChildren(), isClean());
                    this.protocolVersion_ = null;
                }
                return this.protocolVersionBuilder_;
            }

            @Override
            public String getRegCode() {
                Object obj = this.regCode_;
                // A String is returned directly. Otherwise the ByteString is decoded as UTF-8 once
                // and cached, so the next call takes this branch.
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.regCode_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getRegCodeBytes() {
                Object obj = this.regCode_;
                // Mirror of getRegCode. Alternating calls between the two accessors convert the
                // value back and forth each time.
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.regCode_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRegCode(String str) {
                if (str == null) {
                    throw new NullPointerException();
                }
                this.regCode_ = str;
                onChanged();
                return this;
            }

            public Builder clearRegCode() {
                // Resets to the default instance's value, which is the empty string set by the
                // no-arg message constructor.
                this.regCode_ = ListTransformationForRegCodeRequest.getDefaultInstance().getRegCode();
                onChanged();
                return this;
            }

            public Builder setRegCodeBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the slot
                // only ever holds bytes that getRegCode can decode.
                ListTransformationForRegCodeRequest.requireUtf8(byteString);
                this.regCode_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public Builder clear() {
                // Clears unknown fields and base-class state first, then resets both fields to
                // their defaults.
                super.clear();
                if (this.protocolVersionBuilder_ == null) {
                    this.protocolVersion_ = null;
                } else {
                    this.protocolVersion_ = null;
                    this.protocolVersionBuilder_ = null;
                }
                this.regCode_ = "";
                return this;
            }

            @Override
            public ListTransformationForRegCodeRequest build() {
                // The check cannot fail for this type. Building a partial message is enough, and
                // the check keeps the standard build contract.
                ListTransformationForRegCodeRequest request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(request);
                }
                return request;
            }

            @Override
            public ListTransformationForRegCodeRequest buildPartial() {
                // The new message shares the builder's regCode object and, in plain mode, the same
                // ProtocolVersion reference.
                ListTransformationForRegCodeRequest listTransformationForRegCodeRequest = new ListTransformationForRegCodeRequest(this);
                if (this.protocolVersionBuilder_ == null) {
                    listTransformationForRegCodeRequest.protocolVersion_ = this.protocolVersion_;
                } else {
                    // In builder mode, the nested builder is built here, so edits made through
                    // getProtocolVersionBuilder are captured at this point.
                    listTransformationForRegCodeRequest.protocolVersion_ = this.protocolVersionBuilder_.build();
                }
                listTransformationForRegCodeRequest.regCode_ = this.regCode_;
                // Signals the base builder that a message was produced from its current state.
                onBuilt();
                return listTransformationForRegCodeRequest;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder clearField(FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setField(FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * The BuilderParentAccess argument is ignored. The parent is forwarded so that changes
             * propagate to an enclosing builder.
             */
            public Builder(GeneratedMessageV3.BuilderParent builderParent, BuilderParentAccess builderParentAccess) {
                this(builderParent);
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                ListTransformationForRegCodeRequest.alwaysUseFieldBuilders();
            }

            /**
             * Calls the shared alwaysUseFieldBuilders query and discards its result.
             */
            public final void maybeForceBuilderInitialization() {
                ListTransformationForRegCodeRequest.alwaysUseFieldBuilders();
            }
        }

        /**
         * Streaming parser constructor. It loops over tags until the end of input, collecting
         * fields it does not recognise into an unknown-field set.
         */
        public ListTransformationForRegCodeRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        // A tag of 0 is what readTag returns at the end of input, or at a limit
                        // pushed for a nested message.
                        case 0:
                            done = true;
                            break;
                        // A tag is the field number shifted left by 3, ORed with the wire type.
                        // Here 1<<3|2 gives 10: field 1, length-delimited.
                        case 10:
                            ProtocolVersion.Builder builder = null;
                            // When field 1 appears more than once on the wire, the occurrences are
                            // merged rather than letting the last one win.
                            if (this.protocolVersion_ != null) {
                                builder = this.protocolVersion_.toBuilder();
                            }
                            this.protocolVersion_ = codedInputStream.readMessage(ProtocolVersion.parser(), extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.protocolVersion_);
                                this.protocolVersion_ = builder.buildPartial();
                            }
                            break;
                        // 2<<3|2 gives 18: field 2, length-delimited.
                        case 18:
                            // Rejects malformed UTF-8 with an InvalidProtocolBufferException
                            // instead of storing undecodable text.
                            this.regCode_ = codedInputStream.readStringRequireUtf8();
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially filled message so that callers such as Builder.mergeFrom
                // can still recover it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O errors in the protobuf exception type, again carrying the
                // partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so unknown fields read before an error are kept, and they
                // are re-emitted by writeTo.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return TransformationForRegCodeOuterClass.getListTransformationForRegCodeRequestDescriptor();
        }

        /**
         * These overloads all delegate to the shared PARSER. They differ only in the input source
         * and in whether an extension registry is supplied.
         */
        public static ListTransformationForRegCodeRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ListTransformationForRegCodeRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ListTransformationForRegCodeRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ListTransformationForRegCodeRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ListTransformationForRegCodeRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ListTransformationForRegCodeRequest parseFrom(InputStream inputStream) throws IOException {
            // The stream-based overloads use parseWithIOException, which surfaces stream failures
            // as IOException rather than wrapping them.
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ListTransformationForRegCodeRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ListTransformationForRegCodeRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Reads a varint length prefix first, then parses exactly that many bytes, so several
            // messages can be read in sequence from one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ListTransformationForRegCodeRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ListTransformationForRegCodeRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder toBuilder() {
            // The default instance maps to a fresh empty builder, which skips the merge. Any other
            // instance is copied into the new builder through mergeFrom.
            Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            return builder;
        }

        /**
         * The BuilderParentAccess argument is ignored, and the call delegates to the builder-based
         * constructor.
         */
        public ListTransformationForRegCodeRequest(GeneratedMessageV3.Builder builder, BuilderParentAccess builderParentAccess) {
            this(builder);
        }

        public ListTransformationForRegCodeRequest() {
            // Ensures that getRegCode on a new, empty message returns an empty string rather than
            // null.
            this.regCode_ = "";
        }

        public ListTransformationForRegCodeRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public Parser<ListTransformationForRegCodeRequest> getParserForType() {
            return PARSER;
        }

        public static Parser<ListTransformationForRegCodeRequest> parser() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransformationForRegCodeOuterClass.getListTransformationForRegCodeRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ListTransformationForRegCodeRequest.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ListTransformationForRegCodeRequest();
        }

        @Override
        public int hashCode() {
            // 0 doubles as the "not computed" marker. A hash that genuinely comes out as 0 is
            // therefore recomputed on every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Seeds the hash with 779 plus the descriptor's hash, so that messages of different
            // types with equal fields hash differently.
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                // Each present field contributes 37 times the running hash plus its field number,
                // then 53 times that plus the value's hash. Field 1 is included only when it is
                // present.
                hash = (53 * ((37 * hash) + 1)) + getProtocolVersion().hashCode();
            }
            // Field 2 is always mixed in, even when it is empty. The unknown fields come last,
            // after multiplying by 29.
            this.memoizedHashCode = (29 * ((53 * ((37 * hash) + 2)) + getRegCode().hashCode())) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        public static ListTransformationForRegCodeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ListTransformationForRegCodeRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean hasProtocolVersion() {
            return this.protocolVersion_ != null;
        }

        @Override
        public ProtocolVersion getProtocolVersion() {
            // An absent version reads as the default instance, so callers never receive null.
            return this.protocolVersion_ == null ? ProtocolVersion.getDefaultInstance() : this.protocolVersion_;
        }

        @Override
        public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        @Override
        public final boolean isInitialized() {
            // Uses the memo when it has been set. Otherwise it records 1, because nothing is
            // checked for this type.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Field 1 is written only when it is stored. A default version set explicitly is still
            // emitted.
            if (this.protocolVersion_ != null) {
                codedOutputStream.writeMessage(1, getProtocolVersion());
            }
            // An empty code is omitted from the output, so writing then parsing "" yields the same
            // unset value.
            if (!getRegCodeBytes().isEmpty()) {
                // writeString accepts the raw slot in either its String or its ByteString form, so
                // no conversion is forced here.
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.regCode_);
            }
            // Re-emits the fields collected during parsing, so unrecognised data survives a parse
            // and write round trip.
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static Builder newBuilder(ListTransformationForRegCodeRequest listTransformationForRegCodeRequest) {
            // Starts from an empty builder, then merges the given request into it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(listTransformationForRegCodeRequest);
        }

        /**
         * Exposes the global flag that the builder constructors consult.
         */
        public static boolean alwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Writes directly into a message's slot, bypassing the builder and its change
         * notifications. It returns the value it was given.
         */
        public static ProtocolVersion setProtocolVersionOf(ListTransformationForRegCodeRequest request, ProtocolVersion protocolVersion) {
            request.protocolVersion_ = protocolVersion;
            return protocolVersion;
        }

        public static Object getRegCodeOf(ListTransformationForRegCodeRequest request) {
            return request.regCode_;
        }

        /**
         * Stores either representation as is: no UTF-8 check is applied on this path.
         */
        public static Object setRegCodeOf(ListTransformationForRegCodeRequest request, Object regCode) {
            request.regCode_ = regCode;
            return regCode;
        }

        public static UnknownFieldSet getUnknownFieldsOf(ListTransformationForRegCodeRequest request) {
            return request.unknownFields;
        }

        /**
         * Returns the same PARSER, typed as a raw Parser. Builder.mergeFrom casts its result back
         * to this type.
         */
        public static Parser rawParser() {
            return PARSER;
        }

        public static void requireUtf8(ByteString byteString) throws IllegalArgumentException {
            // Throws IllegalArgumentException when the bytes are not valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }
    }

    /**
     * Read interface shared by the message and its Builder, so callers can read values from either
     * one without building first.
     */
    public interface ListTransformationForRegCodeRequestOrBuilder extends MessageOrBuilder {
        ProtocolVersion getProtocolVersion();

        ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        String getRegCode();

        ByteString getRegCodeBytes();

        boolean hasProtocolVersion();
    }
}
