/*
 * Defines two protobuf message types, FlowDefinition and Flow, each as an immutable message class
 * with a nested Builder and an OrBuilder read interface, all tied to one file descriptor built in
 * the static initializer. Messages come either from PARSER, whose parsing constructor decodes the
 * wire format tag by tag, or from Builder.buildPartial. getSerializedSize and writeTo turn them
 * back into bytes, and writeTo relies on the packed-length cache that getSerializedSize fills.
 * Builders hand their lists to built messages and record ownership in bitField0_, copying a shared
 * list only before its first change. Flow holds the same three fields as FlowDefinition, with
 * Section instead of SectionDefinition elements, plus a string name and an int flowDefinitionId.
 */
package com.velvevia.protobuf.grpc.external.enrollment.definition;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.common.user.program.ProgramOuterClass;
import outline.ProtocolVersionMerger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static holder for the descriptors of both messages; the nested classes reach them through the
 * getter methods below instead of building their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowOuterClass {
    // Descriptor for FlowDefinition, assigned once in the static initializer as message type 0 of
    // the file descriptor; every FlowDefinition and FlowDefinition.Builder descriptor call returns
    // this same object.
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_descriptor;
    // Reflection table for FlowDefinition, mapping each descriptor field to accessor methods; it
    // is created in the static initializer, but its accessors are only resolved on first use by
    // ensureFieldAccessorsInitialized.
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_fieldAccessorTable;
    // Descriptor for Flow, taken as message type 1, so it depends on Flow being the second message
    // declared in the descriptor data.
    public static final Descriptors.Descriptor internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_descriptor;
    // Reflection table for Flow, built with five field names instead of three because Flow adds
    // name and flow_definition_id.
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_fieldAccessorTable;

    // Read by FlowDefinition.getDescriptor and its Builder; the field it returns is set once class
    // initialization of this holder has completed.
    public static Descriptors.Descriptor getFlowDefinitionDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFlowDefinitionFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getFlowDescriptor() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFlowFieldAccessorTable() {
        return internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_fieldAccessorTable;
    }

    // Returns the file descriptor built in the static initializer; the initializer itself reads it
    // back through this method to pick out the message types.
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // Public and not final, but assigned only in the static initializer below; the per-message
    // descriptors are derived from it once, so a later reassignment would not change them.
    public static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized schema description split into string chunks; internalBuildGeneratedFileFrom
        // joins them and treats each char as one byte. The message order and the field names used
        // further down must agree with what this data declares, so hand edits to any chunk can
        // stop the class from loading.
        String[] descriptorData = {
            "\n@velvevia/protobuf/grpc/external/enrollment/definition/flow"
                + ".proto\0229com.velvevia.protobuf.grpc.external.enrollment.definition"
                + "\032"
                + "3livongo/protobuf/common/types/protocolVersion.proto\032Blivongo/proto"
                + "buf/grpc/external/enrollment/definition/section.proto\032+velvevia/prot"
                + "obuf/common/user/program.proto\"\226\002\n"
                + "\016FlowDefinition\022M\n"
                + "\020protocol_version\030\001 \001(\0132"
                + "3.com.velvevia.protobuf.common.types.ProtocolVersion\022^\n"
                + "\010sections\030\002 \003(\0132"
                + "L.com.velvevia.protobuf.grpc.external.enrollment.definition.Sectio"
                + "nDefinition\022U\n"
                + "\022supported_programs\030\003 \003(\01629.com.velvevia.proto"
                + "buf.common.user.program.Program.Values\"\254\002\n"
                + "\004Flow\022M\n"
                + "\020protocol_version\030\001 \001(\0132"
                + "3.com.velvevia.protobuf.common.types.ProtocolVersion\022T\n"
                + "\010sections\030\002 \003(\0132"
                + "B.com.velvevia.protobuf.grpc.external.enrollment.definition.Section"
                + "\022U\n"
                + "\022supported_programs\030\003 \003(\01629.com.velvevia.proto"
                + "buf.common.user.program.Program.Values\022\014\n"
                + "\004name\030\004 \001(\t\022\032\n"
                + "\022flow_definition_id\030\005 \001(\005b\006proto3"
        };
        // Builds the file descriptor from the data plus the descriptors of the files it imports;
        // the dependency calls also initialize those classes, so the ProtocolVersion, section and
        // Program types referenced by the fields can be linked.
        descriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[] {
                            ProtocolVersionOuterClass.getDescriptor(),
                            SectionOuterClass.getDescriptor(),
                            ProgramOuterClass.getDescriptor(),
                        });
        // Index 0 picks FlowDefinition because it is the first message type declared in the data;
        // reordering the schema would swap the two descriptors.
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are camel-cased field names in descriptor field order; the table pairs them
        // with fields by position and later looks up methods such as getSections and
        // getSectionsCount by prefixing them, so they must match the accessor names exactly.
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_FlowDefinition_descriptor,
                        new String[] {
                            "ProtocolVersion", "Sections", "SupportedPrograms",
                        });
        // Index 1 selects Flow, the second message type in the data.
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Same pattern as FlowDefinition, with Name and FlowDefinitionId appended in the order of
        // fields 4 and 5, because names are paired with descriptor fields by position.
        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_velvevia_protobuf_grpc_external_enrollment_definition_Flow_descriptor,
                        new String[] {
                            "ProtocolVersion", "Sections", "SupportedPrograms", "Name", "FlowDefinitionId",
                        });
        // These calls discard their results; they only make sure each imported descriptor class
        // has finished its own static initialization.
        ProtocolVersionOuterClass.getDescriptor();
        SectionOuterClass.getDescriptor();
        ProgramOuterClass.getDescriptor();
    }

    // Widens the full registry to the lite overload, which holds the single implementation.
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    // Empty body: no extensions are declared here, so calling either overload leaves the registry
    // unchanged.
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /** Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.FlowDefinition} */
    public static final class FlowDefinition extends GeneratedMessageV3 implements FlowDefinitionOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use FlowDefinition.newBuilder() to construct.
        public FlowDefinition(GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial through new FlowDefinition(this); the superclass takes the
            // builder's unknown fields, and buildPartial fills the declared fields afterwards, so
            // the object is incomplete until buildPartial returns.
            super(builder);
        }

        /**
         * Default state: repeated fields start as the shared empty list so their getters never
         * return null, and protocolVersion stays null, which hasProtocolVersion reports as absent.
         * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from here.
         */
        public FlowDefinition() {
            sections = Collections.emptyList();
            supportedPrograms = Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(UnusedPrivateParameter unused) {
            return new FlowDefinition();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER: reads tag after tag until the input ends, storing
         * known fields and passing every other field to unknownFields. Bit 0x1 of
         * mutable_bitField0_ marks that sections has been replaced by a private ArrayList, bit 0x2
         * the same for supportedPrograms; the finally block uses these bits to freeze exactly the
         * lists this parse allocated.
         */
        public FlowDefinition(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are consumed from input.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 when the input is exhausted, which ends the loop through
                    // case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched below, including a known field number arriving with
                        // an unexpected wire type, lands here. parseUnknownField hands it to the
                        // unknown-field set and returns false for an end-group tag, which also
                        // ends this message.
                        default:
                            {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        // Tag 10 is field 1 with wire type 2, that is 1 << 3 | 2. If
                        // protocol_version occurs twice in the input, the later occurrence is
                        // merged into the earlier one through toBuilder and mergeFrom instead of
                        // replacing it.
                        case 10:
                            {
                                ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                                if (protocolVersion != null) {
                                    subBuilder = protocolVersion.toBuilder();
                                }
                                protocolVersion =
                                        input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(protocolVersion);
                                    protocolVersion = subBuilder.buildPartial();
                                }
                                break;
                            }
                        case 18:
                            {
                                // Tag 18 is field 2, wire type 2. The first element swaps the
                                // shared empty list for a new ArrayList and sets bit 0x1; later
                                // elements are appended to it.
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    sections = new ArrayList<SectionOuterClass.SectionDefinition>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                sections.add(
                                        input.readMessage(SectionOuterClass.SectionDefinition.parser(), extensionRegistry));
                                break;
                            }
                        // Tag 24 is field 3 as one unpacked varint. The raw number is stored
                        // without checking it against Program.Values, so numbers with no matching
                        // constant are kept and later read as UNRECOGNIZED.
                        case 24:
                            {
                                int rawValue = input.readEnum();
                                if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                    supportedPrograms = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                supportedPrograms.add(rawValue);
                                break;
                            }
                        // Tag 26 is field 3 in packed form: a byte length followed by back-to-back
                        // varints. pushLimit confines reading to that length, the loop drains it
                        // and popLimit restores the outer limit; for example the bytes 26, 2, 1, 3
                        // append 1 and 3. Packed and unpacked occurrences append to the same list
                        // in input order.
                        case 26:
                            {
                                int length = input.readRawVarint32();
                                int oldLimit = input.pushLimit(length);
                                while (input.getBytesUntilLimit() > 0) {
                                    int rawValue = input.readEnum();
                                    if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                        supportedPrograms = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000002;
                                    }
                                    supportedPrograms.add(rawValue);
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception;
                // Builder.mergeFrom(CodedInputStream, ...) recovers it with getUnfinishedMessage
                // and keeps the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped so callers see one exception type, again carrying
                // the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message handed out
                // through the exception holds unmodifiable lists. Lists that were never allocated
                // are still the shared empty list and need no wrapping.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    sections = Collections.unmodifiableList(sections);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                }
                // Unknown fields collected during the loop are fixed into an immutable set here,
                // after which the message no longer changes.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static, so the descriptor is reachable without an instance; it is the same object the
         * Builder's getDescriptor returns.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return FlowOuterClass.getFlowDefinitionDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the table to this class and its Builder on the
            // first call and returns it unchanged afterwards, which makes reflective getField and
            // setField work.
            return FlowOuterClass.getFlowDefinitionFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(FlowOuterClass.FlowDefinition.class,
                        FlowOuterClass.FlowDefinition.Builder.class);
        }

        /**
         * Used by hashCode; the parser's tag 10 is this number shifted left by three plus wire
         * type 2.
         */
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

        /**
         * null means protocol_version is absent; the parser and buildPartial are the places in
         * this class that assign it.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return Whether the protocolVersion field is set.
         */
        @Override
        public boolean hasProtocolVersion() {
            // Presence is tracked purely by nullness, since a message-typed field has no default
            // value on the wire.
            return protocolVersion != null;
        }

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return The protocolVersion.
         */
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // Never returns null: an absent value reads as ProtocolVersion's default instance, so
            // hasProtocolVersion is the only way to tell absent from set-to-default.
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            // An immutable message serves as its own OrBuilder, so this returns the same object as
            // getProtocolVersion.
            return getProtocolVersion();
        }

        public static final int SECTIONS_FIELD_NUMBER = 2;

        /**
         * Holds either the shared empty list or a list frozen by the parser or buildPartial; it is
         * never null on a constructed message.
         */
        public List<SectionOuterClass.SectionDefinition> sections;

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        @Override
        public List<SectionOuterClass.SectionDefinition> getSectionsList() {
            // Returns the stored list itself, not a copy; it is unmodifiable, so callers cannot
            // alter the message through it.
            return sections;
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        @Override
        public List<? extends SectionOuterClass.SectionDefinitionOrBuilder> getSectionsOrBuilderList() {
            // Same list as getSectionsList, typed for read-only OrBuilder access.
            return sections;
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        @Override
        public int getSectionsCount() {
            return sections.size();
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        @Override
        public SectionOuterClass.SectionDefinition getSections(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getSectionsCount() - 1.
            return sections.get(index);
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        @Override
        public SectionOuterClass.SectionDefinitionOrBuilder getSectionsOrBuilder(int index) {
            return sections.get(index);
        }

        public static final int SUPPORTED_PROGRAMS_FIELD_NUMBER = 3;

        /**
         * Stores enum values by wire number rather than as Program.Values constants, so numbers
         * this code does not know are kept intact for re-serialization.
         */
        public List<Integer> supportedPrograms;

        /**
         * Maps a stored number to its constant; valueOf yields null for a number with no constant,
         * which is turned into UNRECOGNIZED so the enum views never contain null. The Builder
         * reuses this same converter.
         */
        public static final Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values>
                supportedPrograms_converter =
                        new Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values>() {
                            @Override
                            public ProgramOuterClass.Program.Values convert(Integer from) {
                                ProgramOuterClass.Program.Values result = ProgramOuterClass.Program.Values.valueOf(from);
                                return result == null ? ProgramOuterClass.Program.Values.UNRECOGNIZED : result;
                            }
                        };

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the supportedPrograms.
         */
        @Override
        public List<ProgramOuterClass.Program.Values> getSupportedProgramsList() {
            // Returns a new lazy view on every call; each get converts the underlying number, so
            // the view reads the stored list without copying it.
            return new Internal.ListAdapter<Integer, ProgramOuterClass.Program.Values>(supportedPrograms, supportedPrograms_converter);
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return The count of supportedPrograms.
         */
        @Override
        public int getSupportedProgramsCount() {
            return supportedPrograms.size();
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The supportedPrograms at the given index.
         */
        @Override
        public ProgramOuterClass.Program.Values getSupportedPrograms(int index) {
            // Converts just the one element, without building a list view.
            return supportedPrograms_converter.convert(supportedPrograms.get(index));
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportedPrograms.
         */
        @Override
        public List<Integer> getSupportedProgramsValueList() {
            // Exposes the raw numbers, including those that read as UNRECOGNIZED through the enum
            // views.
            return supportedPrograms;
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportedPrograms at the given index.
         */
        @Override
        public int getSupportedProgramsValue(int index) {
            return supportedPrograms.get(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 initialized, 0 not initialized.
         */
        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // No field of this message is required, so the first call records 1 and every call
            // returns true; nothing in this class stores 0.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect: it fills supportedProgramsSerializedSize, which the
            // packed length prefix below needs. On a message already sized it returns the memoized
            // total, and the field still holds the value from that first computation.
            getSerializedSize();
            // Fields are written in number order 1, 2, 3 and then the unknown fields, matching
            // what getSerializedSize counted.
            if (this.protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            for (int i = 0; i < sections.size(); i++) {
                output.writeMessage(2, sections.get(i));
            }
            // Packed encoding: tag 26 and the payload length are written once, then each value
            // without a tag. For stored numbers 1 and 300 this writes 26, 3, then 1 and the
            // two-byte varint of 300. Nothing is written when the list is empty.
            if (getSupportedProgramsList().size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(supportedProgramsSerializedSize);
            }
            for (int i = 0; i < supportedPrograms.size(); i++) {
                output.writeEnumNoTag(supportedPrograms.get(i));
            }
            // Unknown fields from parsing or merging are written after the known ones, so
            // unrecognised data survives a round trip.
            unknownFields.writeTo(output);
        }

        /**
         * Byte length of the packed supported_programs payload, without its tag or length prefix;
         * computed by getSerializedSize and read by writeTo.
         */
        public int supportedProgramsSerializedSize;

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; because the message does not change after construction,
            // the first result is reused by every later call.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (this.protocolVersion != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            for (int i = 0; i < sections.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, sections.get(i));
            }
            {
                // Sum of the varint sizes of the stored numbers. Example: 1, 2 and 300 take 1 + 1
                // + 2 = 4 bytes; a negative number takes 10, since enum numbers are sized like
                // int32.
                int dataSize = 0;
                for (int i = 0; i < supportedPrograms.size(); i++) {
                    dataSize += CodedOutputStream.computeEnumSizeNoTag(supportedPrograms.get(i));
                }
                size += dataSize;
                if (!getSupportedProgramsList().isEmpty()) {
                    // One byte for tag 26 plus the varint size of the payload length; for the
                    // 4-byte example above the field totals 4 + 1 + 1 = 6 bytes.
                    size += 1;
                    size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
                }
                // Cached for writeTo even when the list is empty, in which case it is 0 and
                // writeTo does not use it.
                supportedProgramsSerializedSize = dataSize;
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same object is equal without comparing any field.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FlowDefinition)) {
                // Any object that is not a FlowDefinition is left to the base implementation,
                // which compares descriptor and field values.
                return super.equals(obj);
            }
            FlowDefinition other = (FlowDefinition) obj;

            // Presence is compared first, so an absent protocol_version is not equal to one
            // explicitly set to the default instance.
            if (hasProtocolVersion() != other.hasProtocolVersion()) {
                return false;
            }
            if (hasProtocolVersion()) {
                if (!getProtocolVersion().equals(other.getProtocolVersion())) {
                    return false;
                }
            }
            // List equality goes element by element, and order matters.
            if (!getSectionsList().equals(other.getSectionsList())) return false;
            // Raw numbers are compared, so two different unknown numbers are unequal even though
            // both read as UNRECOGNIZED.
            if (!supportedPrograms.equals(other.supportedPrograms)) return false;
            // Unknown fields count too: two messages with the same known fields but different
            // unrecognised data are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode uses 0 for not computed, so a message whose hash happens to be 0
            // recomputes it on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41, mixes in the descriptor and then each present or non-empty field
            // together with its field number, so an absent field or an empty list leaves the hash
            // unchanged, which keeps it consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getProtocolVersion().hashCode();
            }
            if (getSectionsCount() > 0) {
                hash = (37 * hash) + SECTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getSectionsList().hashCode();
            }
            if (getSupportedProgramsCount() > 0) {
                hash = (37 * hash) + SUPPORTED_PROGRAMS_FIELD_NUMBER;
                hash = (53 * hash) + supportedPrograms.hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parses a whole buffer as one message; the byte-source overloads throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static FlowDefinition parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FlowDefinition parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FlowDefinition parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FlowDefinition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FlowDefinition parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FlowDefinition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, so a plain read failure of the stream
         * surfaces as IOException instead of being wrapped.
         */
        public static FlowDefinition parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FlowDefinition parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can
         * follow one another in one stream; returns null if the stream is already at its end.
         */
        public static FlowDefinition parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FlowDefinition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses until the coded stream's end or its current limit.
         */
        public static FlowDefinition parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FlowDefinition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Because toBuilder special-cases DEFAULT_INSTANCE, this returns a fresh empty Builder
         * without any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype; mergeFrom returns early when the prototype is the
         * default instance.
         */
        public static Builder newBuilder(FlowDefinition prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Other instances are copied by mergeFrom, which reuses this message's immutable lists
            // instead of copying them; the builder copies a list only when it is first edited.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            // The parent is notified when this builder changes, so a nested builder can mark its
            // container dirty.
            Builder builder = new Builder(parent);
            return builder;
        }

        /** Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.FlowDefinition} */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FlowDefinitionOrBuilder {
            /**
             * Static twin of getDescriptorForType, for access without an instance.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return FlowOuterClass.getFlowDefinitionDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return FlowOuterClass.getFlowDefinitionFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(FlowOuterClass.FlowDefinition.class,
                            FlowOuterClass.FlowDefinition.Builder.class);
            }

            // Construct using FlowOuterClass.FlowDefinition.newBuilder()
            public Builder() {
                // Builder with no parent; field builders are normally created later, on demand.
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the sections field builder eagerly only when the GeneratedMessageV3 static
             * flag alwaysUseFieldBuilders is on; otherwise the builder works on plain lists until
             * a nested builder is requested.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getSectionsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; each declared field is then set back to
                // its default below.
                super.clear();
                // Both branches set protocolVersion to null; with a field builder present that
                // builder is dropped as well, so hasProtocolVersion becomes false.
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }
                // Without a field builder the list goes back to the shared empty list and bit 0x1
                // is cleared, so the next edit allocates a fresh ArrayList; with one, the field
                // builder empties itself and stays in use.
                if (sectionsBuilder_ == null) {
                    sections = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    sectionsBuilder_.clear();
                }
                // supportedPrograms has no field builder, so it is reset directly.
                supportedPrograms = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FlowOuterClass.getFlowDefinitionDescriptor();
            }

            @Override
            public FlowDefinition getDefaultInstanceForType() {
                return FlowOuterClass.FlowDefinition.getDefaultInstance();
            }

            @Override
            public FlowDefinition build() {
                // buildPartial's result always passes: a new message starts with
                // memoizedIsInitialized at -1 and has no required fields, so the exception branch
                // is never taken here.
                FlowDefinition result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FlowDefinition buildPartial() {
                // The new message takes the builder's unknown fields through its constructor; the
                // declared fields are copied below.
                FlowDefinition result = new FlowDefinition(this);
                // Takes the value from whichever representation is active: the plain field, or the
                // message built by the field builder.
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion = protocolVersion;
                } else {
                    result.protocolVersion = protocolVersionBuilder_.build();
                }
                if (sectionsBuilder_ == null) {
                    // If the builder owns its list (bit 0x1), the list is frozen and handed to the
                    // message, and the bit is cleared so the next builder edit copies it instead
                    // of mutating a list the message now shares. Example: addSections,
                    // buildPartial, then addSections again leaves the first message with one
                    // element.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        sections = Collections.unmodifiableList(sections);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.sections = sections;
                } else {
                    // RepeatedFieldBuilderV3.build returns an immutable list of the built
                    // elements.
                    result.sections = sectionsBuilder_.build();
                }
                // Same hand-off as for sections: freeze the owned list, clear the bit, share it
                // with the message.
                if (((bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.supportedPrograms = supportedPrograms;
                // onBuilt marks the builder clean, so the next change notifies a parent builder
                // again, if there is one.
                onBuilt();
                return result;
            }

            /**
             * The overrides from here to addRepeatedField only narrow the return type to Builder
             * for chaining; the behaviour is the base class's.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A FlowDefinition takes the typed path; any other message is merged reflectively
                // by the base class, field by field.
                if (other instanceof FlowDefinition) {
                    return mergeFrom((FlowDefinition) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FlowDefinition other) {
                // Merging the default instance changes nothing, decided by identity.
                if (other == FlowOuterClass.FlowDefinition.getDefaultInstance()) return this;
                // Only a present protocol_version is merged; an absent one in other leaves this
                // builder's value untouched.
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                if (sectionsBuilder_ == null) {
                    // If this builder has no elements it shares other's immutable list and clears
                    // bit 0x1 to mark it as not owned; otherwise it makes its list mutable and
                    // appends. Example: this [A] merged with other [B, C] gives [A, B, C].
                    if (!other.sections.isEmpty()) {
                        if (sections.isEmpty()) {
                            sections = other.sections;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureSectionsIsMutable();
                            sections.addAll(other.sections);
                        }
                        onChanged();
                    }
                } else {
                    // With a field builder active but empty, that builder is disposed and replaced
                    // by other's plain list, and a new field builder is created only under
                    // alwaysUseFieldBuilders. A non-empty field builder receives other's elements
                    // appended at its end.
                    if (!other.sections.isEmpty()) {
                        if (sectionsBuilder_.isEmpty()) {
                            sectionsBuilder_.dispose();
                            sectionsBuilder_ = null;
                            sections = other.sections;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            sectionsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getSectionsFieldBuilder()
                                            : null;
                        } else {
                            sectionsBuilder_.addAllMessages(other.sections);
                        }
                    }
                }
                // Same share-or-append rule for the raw enum numbers; duplicates are kept, so
                // merging [1] into [1] gives [1, 1].
                if (!other.supportedPrograms.isEmpty()) {
                    if (supportedPrograms.isEmpty()) {
                        supportedPrograms = other.supportedPrograms;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureSupportedProgramsIsMutable();
                        supportedPrograms.addAll(other.supportedPrograms);
                    }
                    onChanged();
                }
                // Unknown fields are merged too; onChanged runs at the end even if nothing else
                // changed.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder can always be built.
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FlowDefinition parsedMessage = null;
                try {
                    // parsePartialFrom runs the parsing constructor over the input.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is recovered from the exception,
                    // and the finally block merges it, so the builder keeps what was read before
                    // the error; the cause is rethrown as IOException when it was one.
                    parsedMessage = (FlowDefinition) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Ownership bits: 0x1 set means sections is a private ArrayList this builder may
             * mutate, 0x2 the same for supportedPrograms. With a bit clear the list may be shared
             * with a message or be the empty list, and must be copied before any change.
             */
            public int bitField0_;

            /**
             * protocolVersion and protocolVersionBuilder_ are alternatives: once the field builder
             * exists it holds the value and protocolVersion is null.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion,
                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
             *
             * @return Whether the protocolVersion field is set.
             */
            public boolean hasProtocolVersion() {
                // An existing field builder counts as presence even if it holds only the default
                // value, as after getProtocolVersionBuilder.
                return protocolVersionBuilder_ != null || protocolVersion != null;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
             *
             * @return The protocolVersion.
             */
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                // Never returns null: without a field builder an absent value reads as
                // ProtocolVersion's default instance.
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion == null
                            ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
                            : protocolVersion;
                } else {
                    // Reads the current value from the field builder, which holds it once that
                    // builder exists.
                    return protocolVersionBuilder_.getMessage();
                }
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                // On the plain path a null value throws NullPointerException before anything
                // changes; with a field builder, setMessage replaces that builder's value.
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion = value;
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                if (protocolVersionBuilder_ == null) {
                    // The supplied builder is built right away, so later changes to it do not
                    // reach this field.
                    protocolVersion = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                // When a value is already present, the stored value becomes
                // ProtocolVersionMerger.merge(existing, value); when absent, value is adopted as
                // is. mergeFrom goes through this method, whereas the parsing constructor merges
                // repeated occurrences with toBuilder().mergeFrom.
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion != null) {
                        protocolVersion =
                                ProtocolVersionMerger.merge(protocolVersion, value);
                    } else {
                        protocolVersion = value;
                    }
                    onChanged();
                } else {
                    // With a field builder active the merge is left to that builder's mergeFrom.
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder clearProtocolVersion() {
                // Both representations end as null, so hasProtocolVersion returns false
                // afterwards.
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                    onChanged();
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                // Switches to field-builder mode, seeding it with the current value; onChanged is
                // raised first because the returned builder lets callers change the field
                // directly.
                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                // Returns the field builder's live view when one exists, otherwise the stored
                // message or the default instance, never null.
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion == null
                            ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
                            : protocolVersion;
                }
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion,
                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    getProtocolVersionFieldBuilder() {
                // Created lazily, seeded with the current value or the default instance when
                // absent, and linked to this builder as parent so nested edits mark it dirty.
                // Nulling protocolVersion leaves the field builder as the single holder of the
                // value.
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ =
                            new SingleFieldBuilderV3<
                                    ProtocolVersionOuterClass.ProtocolVersion,
                                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                                    getProtocolVersion(), getParentForChildren(), isClean());
                    protocolVersion = null;
                }
                return protocolVersionBuilder_;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x1 clear; set to null once the
             * field builder takes over.
             */
            public List<SectionOuterClass.SectionDefinition> sections = Collections.emptyList();

            /**
             * Alternative representation of sections, created by getSectionsFieldBuilder; while it
             * is non-null every sections method delegates to it.
             */
            public RepeatedFieldBuilderV3<
                    SectionOuterClass.SectionDefinition,
                    SectionOuterClass.SectionDefinition.Builder,
                    SectionOuterClass.SectionDefinitionOrBuilder>
                    sectionsBuilder_;

            /**
             * Copy-on-write: a list not owned is copied into a new ArrayList and bit 0x1 set, so a
             * list shared with a message, or the empty list, is never modified. Example: after
             * mergeFrom shares other's list, the first addSections copies it and other stays
             * unchanged.
             */
            public final void ensureSectionsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    sections = new ArrayList<SectionOuterClass.SectionDefinition>(sections);
                    bitField0_ |= 0x00000001;
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public List<SectionOuterClass.SectionDefinition> getSectionsList() {
                // Returns a read-only view of the list as it is now; if a later edit triggers a
                // copy, the view keeps showing the older list.
                if (sectionsBuilder_ == null) {
                    return Collections.unmodifiableList(sections);
                } else {
                    return sectionsBuilder_.getMessageList();
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public int getSectionsCount() {
                // Counts whichever representation is active.
                if (sectionsBuilder_ == null) {
                    return sections.size();
                } else {
                    return sectionsBuilder_.getCount();
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public SectionOuterClass.SectionDefinition getSections(int index) {
                if (sectionsBuilder_ == null) {
                    return sections.get(index);
                } else {
                    return sectionsBuilder_.getMessage(index);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder setSections(int index, SectionOuterClass.SectionDefinition value) {
                // index must already exist; set does not grow the list and throws
                // IndexOutOfBoundsException otherwise.
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    sections.set(index, value);
                    onChanged();
                } else {
                    sectionsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder setSections(
                    int index, SectionOuterClass.SectionDefinition.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    // build() runs on the element builder now, so the stored element is a snapshot
                    // that later edits to that builder do not change.
                    sections.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder addSections(SectionOuterClass.SectionDefinition value) {
                // A null element is rejected on the plain path before the list is copied or
                // changed.
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    sections.add(value);
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder addSections(int index, SectionOuterClass.SectionDefinition value) {
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    // index may equal the current size to append; a larger one throws
                    // IndexOutOfBoundsException.
                    sections.add(index, value);
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder addSections(SectionOuterClass.SectionDefinition.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    sections.add(builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder addSections(
                    int index, SectionOuterClass.SectionDefinition.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    sections.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder addAllSections(Iterable<? extends SectionOuterClass.SectionDefinition> values) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    // AbstractMessageLite.Builder.addAll appends the elements in iteration order
                    // and rejects null elements with NullPointerException.
                    AbstractMessageLite.Builder.addAll(values, sections);
                    onChanged();
                } else {
                    sectionsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder clearSections() {
                if (sectionsBuilder_ == null) {
                    // Resets to the shared empty list instead of clearing in place, since the old
                    // list may be shared with a built message.
                    sections = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    sectionsBuilder_.clear();
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public Builder removeSections(int index) {
                if (sectionsBuilder_ == null) {
                    // Removal also goes through copy-on-write, so a shared list is left unchanged.
                    ensureSectionsIsMutable();
                    sections.remove(index);
                    onChanged();
                } else {
                    sectionsBuilder_.remove(index);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public SectionOuterClass.SectionDefinition.Builder getSectionsBuilder(int index) {
                // Switches sections to field-builder mode if needed and returns the builder of the
                // element at index; changes made through it show up in the next build.
                return getSectionsFieldBuilder().getBuilder(index);
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public SectionOuterClass.SectionDefinitionOrBuilder getSectionsOrBuilder(int index) {
                // Returns the stored element, or with a field builder whatever that builder holds
                // for index, an element builder or a message.
                if (sectionsBuilder_ == null) {
                    return sections.get(index);
                } else {
                    return sectionsBuilder_.getMessageOrBuilder(index);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public List<? extends SectionOuterClass.SectionDefinitionOrBuilder>
                    getSectionsOrBuilderList() {
                if (sectionsBuilder_ != null) {
                    return sectionsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(sections);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public SectionOuterClass.SectionDefinition.Builder addSectionsBuilder() {
                // Appends a default SectionDefinition and returns its builder for editing in
                // place.
                return getSectionsFieldBuilder()
                        .addBuilder(SectionOuterClass.SectionDefinition.getDefaultInstance());
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public SectionOuterClass.SectionDefinition.Builder addSectionsBuilder(int index) {
                return getSectionsFieldBuilder()
                        .addBuilder(index, SectionOuterClass.SectionDefinition.getDefaultInstance());
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
            public List<SectionOuterClass.SectionDefinition.Builder> getSectionsBuilderList() {
                return getSectionsFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<
                    SectionOuterClass.SectionDefinition,
                    SectionOuterClass.SectionDefinition.Builder,
                    SectionOuterClass.SectionDefinitionOrBuilder>
                    getSectionsFieldBuilder() {
                if (sectionsBuilder_ == null) {
                    // Seeded with the current list and with bit 0x1, which tells
                    // RepeatedFieldBuilderV3 whether it may modify that list directly or must copy
                    // it first. sections is nulled afterwards, so any code reading it directly has
                    // to check sectionsBuilder_ first.
                    sectionsBuilder_ =
                            new RepeatedFieldBuilderV3<
                                    SectionOuterClass.SectionDefinition,
                                    SectionOuterClass.SectionDefinition.Builder,
                                    SectionOuterClass.SectionDefinitionOrBuilder>(
                                    sections,
                                    ((bitField0_ & 0x00000001) != 0),
                                    getParentForChildren(),
                                    isClean());
                    sections = null;
                }
                return sectionsBuilder_;
            }

            /**
             * Raw enum numbers under the same ownership rule as sections, tracked by bit 0x2; this
             * field never gets a field builder.
             */
            public List<Integer> supportedPrograms = Collections.emptyList();

            public final void ensureSupportedProgramsIsMutable() {
                // Copies a shared or empty list before its first change, as
                // ensureSectionsIsMutable does for sections.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = new ArrayList<Integer>(supportedPrograms);
                    bitField0_ |= 0x00000002;
                }
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return A list containing the supportedPrograms.
             */
            public List<ProgramOuterClass.Program.Values> getSupportedProgramsList() {
                // Lazy view over the current list using the message class's converter; numbers
                // with no constant read as UNRECOGNIZED.
                return new Internal.ListAdapter<
                            Integer, ProgramOuterClass.Program.Values>(
                        supportedPrograms, FlowOuterClass.FlowDefinition.supportedPrograms_converter);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return The count of supportedPrograms.
             */
            public int getSupportedProgramsCount() {
                return supportedPrograms.size();
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index of the element to return.
             * @return The supportedPrograms at the given index.
             */
            public ProgramOuterClass.Program.Values getSupportedPrograms(int index) {
                // The unqualified name resolves to the enclosing message's static converter.
                return supportedPrograms_converter.convert(supportedPrograms.get(index));
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index to set the value at.
             * @param value The supportedPrograms to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedPrograms(int index, ProgramOuterClass.Program.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSupportedProgramsIsMutable();
                // Stores the constant's number, so constants and raw numbers share one list.
                supportedPrograms.set(index, value.getNumber());
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param value The supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addSupportedPrograms(ProgramOuterClass.Program.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSupportedProgramsIsMutable();
                supportedPrograms.add(value.getNumber());
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param values The supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addAllSupportedPrograms(
                    Iterable<? extends ProgramOuterClass.Program.Values> values) {
                // The list is made mutable before iterating; a null element throws
                // NullPointerException at getNumber after the earlier elements have already been
                // added.
                ensureSupportedProgramsIsMutable();
                for (ProgramOuterClass.Program.Values value : values) {
                    supportedPrograms.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return A list containing the enum numeric values on the wire for supportedPrograms.
             */
            public List<Integer> getSupportedProgramsValueList() {
                // Unlike the message's getter, this wraps the list so callers cannot change the
                // builder through it.
                return Collections.unmodifiableList(supportedPrograms);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index of the value to return.
             * @return The enum numeric value on the wire of supportedPrograms at the given index.
             */
            public int getSupportedProgramsValue(int index) {
                return supportedPrograms.get(index);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index to set the value at.
             * @param value The enum numeric value on the wire for supportedPrograms to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedProgramsValue(int index, int value) {
                ensureSupportedProgramsIsMutable();
                // Any int is accepted; a number with no Program.Values constant is stored as is
                // and reads back as UNRECOGNIZED.
                supportedPrograms.set(index, value);
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param value The enum numeric value on the wire for supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addSupportedProgramsValue(int value) {
                ensureSupportedProgramsIsMutable();
                supportedPrograms.add(value);
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param values The enum numeric values on the wire for supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addAllSupportedProgramsValue(Iterable<Integer> values) {
                ensureSupportedProgramsIsMutable();
                // Unboxing a null element throws NullPointerException, with earlier values already
                // appended.
                for (int value : values) {
                    supportedPrograms.add(value);
                }
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSupportedPrograms() {
                // Replaces the list instead of clearing it, leaving any list shared with a built
                // message intact.
                supportedPrograms = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty message: newBuilder starts from it, toBuilder and mergeFrom compare against
         * it by identity, and getDefaultInstanceForType returns it.
         */
        public static final FlowOuterClass.FlowDefinition DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FlowOuterClass.FlowDefinition();
        }

        public static FlowOuterClass.FlowDefinition getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * AbstractParser supplies the parseFrom variants, which call parsePartialFrom and then
         * check the result with isInitialized.
         */
        public static final Parser<FlowDefinition> PARSER =
                new AbstractParser<FlowDefinition>() {
                    @Override
                    public FlowDefinition parsePartialFrom(
                            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new FlowDefinition(input, extensionRegistry);
                    }
                };

        public static Parser<FlowDefinition> parser() {
            return PARSER;
        }

        @Override
        public Parser<FlowDefinition> getParserForType() {
            return PARSER;
        }

        @Override
        public FlowOuterClass.FlowDefinition getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    // Read-only view implemented by both FlowDefinition and its Builder, so code that only
    // inspects fields can accept either.
    public interface FlowDefinitionOrBuilder extends MessageOrBuilder {

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return Whether the protocolVersion field is set.
         */
        boolean hasProtocolVersion();

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return The protocolVersion.
         */
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        List<SectionOuterClass.SectionDefinition> getSectionsList();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        SectionOuterClass.SectionDefinition getSections(int index);

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        int getSectionsCount();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        List<? extends SectionOuterClass.SectionDefinitionOrBuilder> getSectionsOrBuilderList();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition sections = 2;</code> */
        SectionOuterClass.SectionDefinitionOrBuilder getSectionsOrBuilder(int index);

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the supportedPrograms.
         */
        List<ProgramOuterClass.Program.Values> getSupportedProgramsList();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return The count of supportedPrograms.
         */
        int getSupportedProgramsCount();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The supportedPrograms at the given index.
         */
        ProgramOuterClass.Program.Values getSupportedPrograms(int index);

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportedPrograms.
         */
        List<Integer> getSupportedProgramsValueList();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportedPrograms at the given index.
         */
        int getSupportedProgramsValue(int index);
    }

    /** Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.Flow} */
    public static final class Flow extends GeneratedMessageV3 implements FlowOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Flow.newBuilder() to construct.
        public Flow(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Adds name, starting as an empty String; flowDefinitionId keeps the int default 0.
         */
        public Flow() {
            sections = Collections.emptyList();
            supportedPrograms = Collections.emptyList();
            name = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(UnusedPrivateParameter unused) {
            return new Flow();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses like FlowDefinition's constructor, with Section elements for field 2 and two
         * extra scalar cases for fields 4 and 5.
         */
        public Flow(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        // Tag 10, field 1: a repeated occurrence of protocol_version is merged
                        // into the one already read instead of replacing it.
                        case 10:
                            {
                                ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
                                if (protocolVersion != null) {
                                    subBuilder = protocolVersion.toBuilder();
                                }
                                protocolVersion =
                                        input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(protocolVersion);
                                    protocolVersion = subBuilder.buildPartial();
                                }
                                break;
                            }
                        case 18:
                            {
                                // The first element replaces the shared empty list with an owned
                                // ArrayList of Section; the finally block freezes it.
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    sections = new ArrayList<SectionOuterClass.Section>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                sections.add(input.readMessage(SectionOuterClass.Section.parser(), extensionRegistry));
                                break;
                            }
                        case 24:
                            {
                                // Tag 24: one unpacked enum number, stored raw whether or not a
                                // constant matches.
                                int rawValue = input.readEnum();
                                if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                    supportedPrograms = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                supportedPrograms.add(rawValue);
                                break;
                            }
                        case 26:
                            {
                                // Tag 26: packed enum numbers bounded by pushLimit; both encodings
                                // accumulate in one list.
                                int length = input.readRawVarint32();
                                int oldLimit = input.pushLimit(length);
                                while (input.getBytesUntilLimit() > 0) {
                                    int rawValue = input.readEnum();
                                    if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                        supportedPrograms = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000002;
                                    }
                                    supportedPrograms.add(rawValue);
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                        // Tag 34 is field 4, wire type 2. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8; if name occurs more
                        // than once, the last value wins.
                        case 34:
                            {
                                String s = input.readStringRequireUtf8();

                                name = s;
                                break;
                            }
                        // Tag 40 is field 5 as a varint; a later occurrence overwrites an earlier
                        // one.
                        case 40:
                            {
                                flowDefinitionId = input.readInt32();
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial Flow, including any name and id already read, travels with the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Freezes only the lists this parse allocated, on every exit path.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    sections = Collections.unmodifiableList(sections);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FlowOuterClass.getFlowDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            // Resolves the reflection accessors for Flow and Flow.Builder on the first call.
            return FlowOuterClass.getFlowFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(FlowOuterClass.Flow.class, FlowOuterClass.Flow.Builder.class);
        }

        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

        /**
         * null means protocol_version is absent; see hasProtocolVersion.
         */
        public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return Whether the protocolVersion field is set.
         */
        @Override
        public boolean hasProtocolVersion() {
            return protocolVersion != null;
        }

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return The protocolVersion.
         */
        @Override
        public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
            // Absent reads as the default ProtocolVersion, never null.
            return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
        @Override
        public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return getProtocolVersion();
        }

        public static final int SECTIONS_FIELD_NUMBER = 2;

        /**
         * Section elements, unlike FlowDefinition which holds SectionDefinition; frozen or the
         * shared empty list once constructed.
         */
        public List<SectionOuterClass.Section> sections;

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        @Override
        public List<SectionOuterClass.Section> getSectionsList() {
            // Returned directly; the list is unmodifiable.
            return sections;
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        @Override
        public List<? extends SectionOuterClass.SectionOrBuilder> getSectionsOrBuilderList() {
            return sections;
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        @Override
        public int getSectionsCount() {
            return sections.size();
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        @Override
        public SectionOuterClass.Section getSections(int index) {
            // Throws IndexOutOfBoundsException for an index outside the list.
            return sections.get(index);
        }

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        @Override
        public SectionOuterClass.SectionOrBuilder getSectionsOrBuilder(int index) {
            return sections.get(index);
        }

        public static final int SUPPORTED_PROGRAMS_FIELD_NUMBER = 3;

        /**
         * Raw Program.Values numbers as read or set, unknown ones included.
         */
        public List<Integer> supportedPrograms;

        /**
         * Flow's own number-to-constant converter; numbers with no constant map to UNRECOGNIZED
         * instead of null.
         */
        public static final Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values>
                supportedPrograms_converter =
                        new Internal.ListAdapter.Converter<Integer, ProgramOuterClass.Program.Values>() {
                            @Override
                            public ProgramOuterClass.Program.Values convert(Integer from) {
                                ProgramOuterClass.Program.Values result = ProgramOuterClass.Program.Values.valueOf(from);
                                return result == null ? ProgramOuterClass.Program.Values.UNRECOGNIZED : result;
                            }
                        };

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the supportedPrograms.
         */
        @Override
        public List<ProgramOuterClass.Program.Values> getSupportedProgramsList() {
            // New lazy converting view on every call.
            return new Internal.ListAdapter<Integer, ProgramOuterClass.Program.Values>(supportedPrograms, supportedPrograms_converter);
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return The count of supportedPrograms.
         */
        @Override
        public int getSupportedProgramsCount() {
            return supportedPrograms.size();
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The supportedPrograms at the given index.
         */
        @Override
        public ProgramOuterClass.Program.Values getSupportedPrograms(int index) {
            return supportedPrograms_converter.convert(supportedPrograms.get(index));
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportedPrograms.
         */
        @Override
        public List<Integer> getSupportedProgramsValueList() {
            // Raw numbers, the same list equals and hashCode use.
            return supportedPrograms;
        }

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportedPrograms at the given index.
         */
        @Override
        public int getSupportedProgramsValue(int index) {
            return supportedPrograms.get(index);
        }

        public static final int NAME_FIELD_NUMBER = 4;
        /**
         * Holds either a String or a UTF-8 ByteString; each getter converts on demand and stores
         * the converted form back. volatile makes that swap visible to other threads reading the
         * same message.
         */
        public volatile Object name;

        /** <code>string name = 4;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            // The parser stores a String, so the ByteString branch applies to values that came
            // through the builder's setNameBytes. The decoded String replaces the bytes, so later
            // calls skip decoding.
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();

                name = s;
                return s;
            }
        }

        /** <code>string name = 4;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString getNameBytes() {
            // Encodes once and caches the bytes; serialization calls this, so after writing, name
            // holds a ByteString and the next getName decodes again.
            Object ref = name;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FLOW_DEFINITION_ID_FIELD_NUMBER = 5;
        /**
         * Plain int with no presence: 0 is both the default and a value that is never written.
         */
        public int flowDefinitionId;

        /** <code>int32 flow_definition_id = 5;</code>
         *
         * @return The flowDefinitionId.
         */
        @Override
        public int getFlowDefinitionId() {
            return flowDefinitionId;
        }

        public byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // As in FlowDefinition, no field is required, so this settles on 1 and returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills supportedProgramsSerializedSize before the packed prefix is written.
            getSerializedSize();
            if (this.protocolVersion != null) {
                output.writeMessage(1, getProtocolVersion());
            }
            for (int i = 0; i < sections.size(); i++) {
                output.writeMessage(2, sections.get(i));
            }
            if (getSupportedProgramsList().size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(supportedProgramsSerializedSize);
            }
            for (int i = 0; i < supportedPrograms.size(); i++) {
                output.writeEnumNoTag(supportedPrograms.get(i));
            }
            // name is written only when non-empty and the id only when non-zero, so default values
            // take no bytes and parse back as the same defaults.
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, name);
            }
            if (flowDefinitionId != 0) {
                output.writeInt32(5, flowDefinitionId);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Packed payload length cached by getSerializedSize for writeTo.
         */
        public int supportedProgramsSerializedSize;

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (this.protocolVersion != null) {
                size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
            }
            for (int i = 0; i < sections.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, sections.get(i));
            }
            {
                int dataSize = 0;
                for (int i = 0; i < supportedPrograms.size(); i++) {
                    dataSize += CodedOutputStream.computeEnumSizeNoTag(supportedPrograms.get(i));
                }
                size += dataSize;
                if (!getSupportedProgramsList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
                }
                supportedProgramsSerializedSize = dataSize;
            }
            // name costs its tag, a length varint and its UTF-8 bytes, counted only when
            // non-empty.
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, name);
            }
            // Example: id 5 costs 1 tag byte and 1 value byte; id -1 costs 1 + 10, because
            // negative int32 values are sign-extended to 64-bit varints.
            if (flowDefinitionId != 0) {
                size += CodedOutputStream.computeInt32Size(5, flowDefinitionId);
            }
            // Unknown fields are counted last, matching the write order.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Flow)) {
                return super.equals(obj);
            }
            Flow other = (Flow) obj;

            // Absent and default protocol_version compare unequal, as in FlowDefinition.
            if (hasProtocolVersion() != other.hasProtocolVersion()) {
                return false;
            }
            if (hasProtocolVersion()) {
                if (!getProtocolVersion().equals(other.getProtocolVersion())) {
                    return false;
                }
            }
            if (!getSectionsList().equals(other.getSectionsList())) return false;
            if (!supportedPrograms.equals(other.supportedPrograms)) return false;
            // Compares decoded Strings, so a String and a ByteString holding the same text are
            // equal.
            if (!getName().equals(other.getName())) return false;
            if (getFlowDefinitionId() != other.getFlowDefinitionId()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasProtocolVersion()) {
                hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
                hash = (53 * hash) + getProtocolVersion().hashCode();
            }
            if (getSectionsCount() > 0) {
                hash = (37 * hash) + SECTIONS_FIELD_NUMBER;
                hash = (53 * hash) + getSectionsList().hashCode();
            }
            if (getSupportedProgramsCount() > 0) {
                hash = (37 * hash) + SUPPORTED_PROGRAMS_FIELD_NUMBER;
                hash = (53 * hash) + supportedPrograms.hashCode();
            }
            // name and flowDefinitionId are mixed in unconditionally, unlike the conditional
            // fields above; equal messages hold equal values here, so equals and hashCode still
            // agree.
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + FLOW_DEFINITION_ID_FIELD_NUMBER;
            hash = (53 * hash) + getFlowDefinitionId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Byte-source variants throw InvalidProtocolBufferException; the stream variants below let
         * IOException through.
         */
        public static Flow parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Flow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Flow parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Flow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Flow parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Flow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Flow parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Flow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static Flow parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Flow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Flow parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Flow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Fresh empty Builder, since toBuilder special-cases DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Flow prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Other messages are copied by mergeFrom, sharing their immutable lists until the
            // builder's first edit.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /** Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.Flow} */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FlowOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return FlowOuterClass.getFlowDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return FlowOuterClass.getFlowFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(FlowOuterClass.Flow.class, FlowOuterClass.Flow.Builder.class);
            }

            // Construct using FlowOuterClass.Flow.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only sections can be forced into field-builder mode here; protocol_version's field
             * builder is always created lazily.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getSectionsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // Resets every field, including name and flowDefinitionId, to its default.
                super.clear();
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }
                if (sectionsBuilder_ == null) {
                    sections = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    sectionsBuilder_.clear();
                }
                supportedPrograms = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                // name goes back to its default String and the id to 0, which serializes as
                // absent.
                name = "";

                flowDefinitionId = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FlowOuterClass.getFlowDescriptor();
            }

            @Override
            public Flow getDefaultInstanceForType() {
                return FlowOuterClass.Flow.getDefaultInstance();
            }

            @Override
            public Flow build() {
                // Cannot throw here: the fresh message has no required fields and isInitialized
                // returns true.
                Flow result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Flow buildPartial() {
                Flow result = new Flow(this);
                if (protocolVersionBuilder_ == null) {
                    result.protocolVersion = protocolVersion;
                } else {
                    result.protocolVersion = protocolVersionBuilder_.build();
                }
                if (sectionsBuilder_ == null) {
                    // Ownership hand-off: an owned list is frozen and its bit cleared, so the
                    // builder copies before its next change.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        sections = Collections.unmodifiableList(sections);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.sections = sections;
                } else {
                    result.sections = sectionsBuilder_.build();
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = Collections.unmodifiableList(supportedPrograms);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.supportedPrograms = supportedPrograms;
                // name is copied as whatever object it currently is, String or ByteString, so
                // builder and message may hold the same object.
                result.name = name;
                result.flowDefinitionId = flowDefinitionId;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These overrides only narrow the return type to Flow.Builder; behaviour is the base
             * class's.
             */
            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A Flow takes the typed path; any other message is merged reflectively by field.
                if (other instanceof Flow) {
                    return mergeFrom((Flow) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Flow other) {
                // Merging the default instance changes nothing, decided by identity.
                if (other == FlowOuterClass.Flow.getDefaultInstance()) return this;
                if (other.hasProtocolVersion()) {
                    mergeProtocolVersion(other.getProtocolVersion());
                }
                if (sectionsBuilder_ == null) {
                    // Share-or-append, as in FlowDefinition.Builder: an empty builder adopts
                    // other's list, otherwise elements are appended after copy-on-write.
                    if (!other.sections.isEmpty()) {
                        if (sections.isEmpty()) {
                            sections = other.sections;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureSectionsIsMutable();
                            sections.addAll(other.sections);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sections.isEmpty()) {
                        // An empty field builder is discarded in favour of other's plain list; a
                        // non-empty one gets other's elements appended.
                        if (sectionsBuilder_.isEmpty()) {
                            sectionsBuilder_.dispose();
                            sectionsBuilder_ = null;
                            sections = other.sections;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            sectionsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getSectionsFieldBuilder()
                                            : null;
                        } else {
                            sectionsBuilder_.addAllMessages(other.sections);
                        }
                    }
                }
                // Raw numbers are shared or appended; duplicates are kept.
                if (!other.supportedPrograms.isEmpty()) {
                    if (supportedPrograms.isEmpty()) {
                        supportedPrograms = other.supportedPrograms;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureSupportedProgramsIsMutable();
                        supportedPrograms.addAll(other.supportedPrograms);
                    }
                    onChanged();
                }
                // A non-empty name in other overwrites this builder's, while an empty one leaves
                // it, so merging can never clear a name. other.name is copied in whichever form it
                // currently has.
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    onChanged();
                }
                // Likewise a non-zero id overwrites, while 0 in other is treated as unset and
                // ignored.
                if (other.getFlowDefinitionId() != 0) {
                    setFlowDefinitionId(other.getFlowDefinitionId());
                }
                // Unknown fields merge as well; onChanged always runs at the end.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Flow parsedMessage = null;
                try {
                    // Runs the parsing constructor over the input.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial Flow so the finally block merges the fields read before
                    // the error.
                    parsedMessage = (Flow) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bits 0x1 and 0x2 record ownership of sections and supportedPrograms; name and
             * flowDefinitionId need no bits because they are replaced, not mutated.
             */
            public int bitField0_;

            /**
             * Plain value slot, null once protocolVersionBuilder_ exists.
             */
            public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
            public SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion,
                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    protocolVersionBuilder_;

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
             *
             * @return Whether the protocolVersion field is set.
             */
            public boolean hasProtocolVersion() {
                // A field builder counts as presence even if it holds only the default value.
                return protocolVersionBuilder_ != null || protocolVersion != null;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
             *
             * @return The protocolVersion.
             */
            public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
                if (protocolVersionBuilder_ == null) {
                    return protocolVersion == null
                            ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
                            : protocolVersion;
                } else {
                    return protocolVersionBuilder_.getMessage();
                }
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                // On the plain path a null value throws NullPointerException before anything
                // changes.
                if (protocolVersionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    protocolVersion = value;
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(value);
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder setProtocolVersion(
                    ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
                // builderForValue is built now; later edits to it do not reach this field.
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = builderForValue.build();
                    onChanged();
                } else {
                    protocolVersionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
                // An existing value is combined through ProtocolVersionMerger.merge(existing,
                // value); an absent one is replaced by value directly.
                if (protocolVersionBuilder_ == null) {
                    if (protocolVersion != null) {
                        protocolVersion =
                                ProtocolVersionMerger.merge(protocolVersion, value);
                    } else {
                        protocolVersion = value;
                    }
                    onChanged();
                } else {
                    protocolVersionBuilder_.mergeFrom(value);
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public Builder clearProtocolVersion() {
                // Both representations end as null, so presence becomes false.
                if (protocolVersionBuilder_ == null) {
                    protocolVersion = null;
                    onChanged();
                } else {
                    protocolVersion = null;
                    protocolVersionBuilder_ = null;
                }

                return this;
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {
                // Moves protocol_version into field-builder mode and marks this builder changed
                // before handing out the nested builder.
                onChanged();
                return getProtocolVersionFieldBuilder().getBuilder();
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (protocolVersionBuilder_ != null) {
                    return protocolVersionBuilder_.getMessageOrBuilder();
                } else {
                    return protocolVersion == null
                            ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
                            : protocolVersion;
                }
            }

            /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
            public final SingleFieldBuilderV3<
                    ProtocolVersionOuterClass.ProtocolVersion,
                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
                    getProtocolVersionFieldBuilder() {
                // Seeds the field builder with the current value, or the default instance when
                // absent, then nulls the plain field.
                if (protocolVersionBuilder_ == null) {
                    protocolVersionBuilder_ =
                            new SingleFieldBuilderV3<
                                    ProtocolVersionOuterClass.ProtocolVersion,
                                    ProtocolVersionOuterClass.ProtocolVersion.Builder,
                                    ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                                    getProtocolVersion(), getParentForChildren(), isClean());
                    protocolVersion = null;
                }
                return protocolVersionBuilder_;
            }

            /**
             * Shared empty list until first edit; null once the field builder takes over.
             */
            public List<SectionOuterClass.Section> sections = Collections.emptyList();

            public RepeatedFieldBuilderV3<
                    SectionOuterClass.Section,
                    SectionOuterClass.Section.Builder,
                    SectionOuterClass.SectionOrBuilder>
                    sectionsBuilder_;

            /**
             * Copy-on-write guard for sections, driven by bit 0x1.
             */
            public final void ensureSectionsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    sections = new ArrayList<SectionOuterClass.Section>(sections);
                    bitField0_ |= 0x00000001;
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public List<SectionOuterClass.Section> getSectionsList() {
                // Read-only view of the list as it is now; a later copy-on-write does not show
                // through it.
                if (sectionsBuilder_ == null) {
                    return Collections.unmodifiableList(sections);
                } else {
                    return sectionsBuilder_.getMessageList();
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public int getSectionsCount() {
                if (sectionsBuilder_ == null) {
                    return sections.size();
                } else {
                    return sectionsBuilder_.getCount();
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public SectionOuterClass.Section getSections(int index) {
                if (sectionsBuilder_ == null) {
                    return sections.get(index);
                } else {
                    return sectionsBuilder_.getMessage(index);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder setSections(int index, SectionOuterClass.Section value) {
                // The index must already exist; set does not grow the list.
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    sections.set(index, value);
                    onChanged();
                } else {
                    sectionsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder setSections(int index, SectionOuterClass.Section.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    sections.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder addSections(SectionOuterClass.Section value) {
                // Null is rejected before the list is copied or changed.
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    sections.add(value);
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder addSections(int index, SectionOuterClass.Section value) {
                if (sectionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSectionsIsMutable();
                    // index may equal the size to append; a larger one throws
                    // IndexOutOfBoundsException.
                    sections.add(index, value);
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder addSections(SectionOuterClass.Section.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    sections.add(builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder addSections(int index, SectionOuterClass.Section.Builder builderForValue) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    sections.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sectionsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder addAllSections(Iterable<? extends SectionOuterClass.Section> values) {
                if (sectionsBuilder_ == null) {
                    ensureSectionsIsMutable();
                    // Appends in iteration order; null elements are rejected by
                    // AbstractMessageLite.Builder.addAll.
                    AbstractMessageLite.Builder.addAll(values, sections);
                    onChanged();
                } else {
                    sectionsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder clearSections() {
                if (sectionsBuilder_ == null) {
                    // Replaced rather than cleared, since the old list may belong to a built
                    // message.
                    sections = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    sectionsBuilder_.clear();
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public Builder removeSections(int index) {
                if (sectionsBuilder_ == null) {
                    // Copy-on-write before removal, so a shared list is untouched.
                    ensureSectionsIsMutable();
                    sections.remove(index);
                    onChanged();
                } else {
                    sectionsBuilder_.remove(index);
                }
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public SectionOuterClass.Section.Builder getSectionsBuilder(int index) {
                // Switches to field-builder mode and returns the builder of the element at index.
                return getSectionsFieldBuilder().getBuilder(index);
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public SectionOuterClass.SectionOrBuilder getSectionsOrBuilder(int index) {
                if (sectionsBuilder_ == null) {
                    return sections.get(index);
                } else {
                    return sectionsBuilder_.getMessageOrBuilder(index);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public List<? extends SectionOuterClass.SectionOrBuilder> getSectionsOrBuilderList() {
                if (sectionsBuilder_ != null) {
                    return sectionsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(sections);
                }
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public SectionOuterClass.Section.Builder addSectionsBuilder() {
                // Appends a default Section and returns its builder for editing in place.
                return getSectionsFieldBuilder().addBuilder(SectionOuterClass.Section.getDefaultInstance());
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public SectionOuterClass.Section.Builder addSectionsBuilder(int index) {
                return getSectionsFieldBuilder()
                        .addBuilder(index, SectionOuterClass.Section.getDefaultInstance());
            }

            /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
            public List<SectionOuterClass.Section.Builder> getSectionsBuilderList() {
                return getSectionsFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<
                    SectionOuterClass.Section,
                    SectionOuterClass.Section.Builder,
                    SectionOuterClass.SectionOrBuilder>
                    getSectionsFieldBuilder() {
                if (sectionsBuilder_ == null) {
                    // Passes bit 0x1 so RepeatedFieldBuilderV3 knows whether it may mutate the
                    // given list or must copy it; sections is nulled afterwards.
                    sectionsBuilder_ =
                            new RepeatedFieldBuilderV3<
                                    SectionOuterClass.Section,
                                    SectionOuterClass.Section.Builder,
                                    SectionOuterClass.SectionOrBuilder>(
                                    sections,
                                    ((bitField0_ & 0x00000001) != 0),
                                    getParentForChildren(),
                                    isClean());
                    sections = null;
                }
                return sectionsBuilder_;
            }

            public List<Integer> supportedPrograms = Collections.emptyList();

            public final void ensureSupportedProgramsIsMutable() {
                // Copies the raw-number list before its first change and sets bit 0x2.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    supportedPrograms = new ArrayList<Integer>(supportedPrograms);
                    bitField0_ |= 0x00000002;
                }
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return A list containing the supportedPrograms.
             */
            public List<ProgramOuterClass.Program.Values> getSupportedProgramsList() {
                // Lazy view using Flow's converter; unknown numbers read as UNRECOGNIZED.
                return new Internal.ListAdapter<Integer, ProgramOuterClass.Program.Values>(supportedPrograms, FlowOuterClass.Flow.supportedPrograms_converter);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return The count of supportedPrograms.
             */
            public int getSupportedProgramsCount() {
                return supportedPrograms.size();
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index of the element to return.
             * @return The supportedPrograms at the given index.
             */
            public ProgramOuterClass.Program.Values getSupportedPrograms(int index) {
                // The unqualified name resolves to Flow's own static converter.
                return supportedPrograms_converter.convert(supportedPrograms.get(index));
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index to set the value at.
             * @param value The supportedPrograms to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedPrograms(int index, ProgramOuterClass.Program.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSupportedProgramsIsMutable();
                // Stores the constant's number in the shared raw list.
                supportedPrograms.set(index, value.getNumber());
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param value The supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addSupportedPrograms(ProgramOuterClass.Program.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSupportedProgramsIsMutable();
                supportedPrograms.add(value.getNumber());
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param values The supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addAllSupportedPrograms(
                    Iterable<? extends ProgramOuterClass.Program.Values> values) {
                ensureSupportedProgramsIsMutable();
                for (ProgramOuterClass.Program.Values value : values) {
                    // A null element throws NullPointerException after earlier elements were
                    // already added.
                    supportedPrograms.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return A list containing the enum numeric values on the wire for supportedPrograms.
             */
            public List<Integer> getSupportedProgramsValueList() {
                // Wrapped so callers cannot change the builder through the returned list.
                return Collections.unmodifiableList(supportedPrograms);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index of the value to return.
             * @return The enum numeric value on the wire of supportedPrograms at the given index.
             */
            public int getSupportedProgramsValue(int index) {
                return supportedPrograms.get(index);
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param index The index to set the value at.
             * @param value The enum numeric value on the wire for supportedPrograms to set.
             * @return This builder for chaining.
             */
            public Builder setSupportedProgramsValue(int index, int value) {
                ensureSupportedProgramsIsMutable();
                // Any int is accepted; one with no constant reads back as UNRECOGNIZED.
                supportedPrograms.set(index, value);
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param value The enum numeric value on the wire for supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addSupportedProgramsValue(int value) {
                ensureSupportedProgramsIsMutable();
                supportedPrograms.add(value);
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @param values The enum numeric values on the wire for supportedPrograms to add.
             * @return This builder for chaining.
             */
            public Builder addAllSupportedProgramsValue(Iterable<Integer> values) {
                ensureSupportedProgramsIsMutable();
                for (int value : values) {
                    // Unboxing a null element throws NullPointerException mid-loop.
                    supportedPrograms.add(value);
                }
                onChanged();
                return this;
            }

            /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSupportedPrograms() {
                supportedPrograms = Collections.emptyList();
                // Replaced rather than cleared, leaving lists shared with built messages intact.
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString holder as the message's name field, but not volatile.
             */
            public Object name = "";

            /** <code>string name = 4;</code>
             *
             * @return The name.
             */
            public String getName() {
                // Decodes and caches a ByteString set through setNameBytes; a String is returned
                // directly.
                Object ref = name;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();

                    name = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /** <code>string name = 4;</code>
             *
             * @return The bytes for name.
             */
            public ByteString getNameBytes() {
                Object ref = name;
                if (ref instanceof String) {
                    // Encodes once and keeps the bytes, so a repeated call returns the same
                    // ByteString.
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    name = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /** <code>string name = 4;</code>
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(String value) {
                // A null value throws NullPointerException before the field changes.
                if (value == null) {
                    throw new NullPointerException();
                }

                name = value;
                onChanged();
                return this;
            }

            /** <code>string name = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {

                // Takes the value from the default instance, which the no-arg Flow constructor
                // sets.
                name = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /** <code>string name = 4;</code>
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8, so getName can always decode the stored value.
                checkByteStringIsUtf8(value);

                name = value;
                onChanged();
                return this;
            }

            public int flowDefinitionId;

            /** <code>int32 flow_definition_id = 5;</code>
             *
             * @return The flowDefinitionId.
             */
            @Override
            public int getFlowDefinitionId() {
                return flowDefinitionId;
            }

            /** <code>int32 flow_definition_id = 5;</code>
             *
             * @param value The flowDefinitionId to set.
             * @return This builder for chaining.
             */
            public Builder setFlowDefinitionId(int value) {

                // Any int is accepted; setting 0 has the same effect as clearFlowDefinitionId,
                // since 0 is not serialized.
                flowDefinitionId = value;
                onChanged();
                return this;
            }

            /** <code>int32 flow_definition_id = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearFlowDefinitionId() {

                // Back to 0, the value that serializes as absent.
                flowDefinitionId = 0;
                onChanged();
                return this;
            }
        }

        /**
         * Shared empty Flow, compared by identity in mergeFrom and toBuilder.
         */
        public static final FlowOuterClass.Flow DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FlowOuterClass.Flow();
        }

        public static FlowOuterClass.Flow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser for Flow; parsePartialFrom runs the parsing constructor, and the inherited
         * parseFrom variants add the initialization check.
         */
        public static final Parser<Flow> PARSER =
                new AbstractParser<Flow>() {
                    @Override
                    public Flow parsePartialFrom(
                            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Flow(input, extensionRegistry);
                    }
                };

        public static Parser<Flow> parser() {
            return PARSER;
        }

        @Override
        public Parser<Flow> getParserForType() {
            return PARSER;
        }

        @Override
        public FlowOuterClass.Flow getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    // Read-only accessors implemented by Flow and Flow.Builder, covering the same three fields as
    // FlowDefinitionOrBuilder with Section elements, plus name and flowDefinitionId.
    public interface FlowOrBuilder extends MessageOrBuilder {

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return Whether the protocolVersion field is set.
         */
        boolean hasProtocolVersion();

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code>
         *
         * @return The protocolVersion.
         */
        ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

        /** <code>.com.velvevia.protobuf.common.types.ProtocolVersion protocol_version = 1;</code> */
        ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        List<SectionOuterClass.Section> getSectionsList();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        SectionOuterClass.Section getSections(int index);

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        int getSectionsCount();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        List<? extends SectionOuterClass.SectionOrBuilder> getSectionsOrBuilderList();

        /** <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Section sections = 2;</code> */
        SectionOuterClass.SectionOrBuilder getSectionsOrBuilder(int index);

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the supportedPrograms.
         */
        List<ProgramOuterClass.Program.Values> getSupportedProgramsList();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return The count of supportedPrograms.
         */
        int getSupportedProgramsCount();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The supportedPrograms at the given index.
         */
        ProgramOuterClass.Program.Values getSupportedPrograms(int index);

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportedPrograms.
         */
        List<Integer> getSupportedProgramsValueList();

        /** <code>repeated .com.velvevia.protobuf.common.user.program.Program.Values supported_programs = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportedPrograms at the given index.
         */
        int getSupportedProgramsValue(int index);

        /** <code>string name = 4;</code>
         *
         * @return The name.
         */
        String getName();

        /** <code>string name = 4;</code>
         *
         * @return The bytes for name.
         */
        ByteString getNameBytes();

        /** <code>int32 flow_definition_id = 5;</code>
         *
         * @return The flowDefinitionId.
         */
        int getFlowDefinitionId();
    }
}
