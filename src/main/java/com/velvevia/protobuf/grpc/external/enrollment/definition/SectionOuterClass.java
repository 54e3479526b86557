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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.grpc.external.enrollment.common.SectionIds;
import com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeOuterClass.Edge;
import com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeOuterClass.EdgeDefinition;
import com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeOuterClass.EdgeDefinitionOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeOuterClass.EdgeOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.definition.NodeOuterClass.Node;
import com.velvevia.protobuf.grpc.external.enrollment.definition.NodeOuterClass.NodeDefinition;
import com.velvevia.protobuf.grpc.external.enrollment.definition.NodeOuterClass.NodeDefinitionOrBuilder;
import com.velvevia.protobuf.grpc.external.enrollment.definition.NodeOuterClass.NodeOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionOuterClass {

    public static final Descriptors.Descriptor sectionDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sectionFieldAccessorTable;
    public static final Descriptors.Descriptor sectionDefinitionDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sectionDefinitionFieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {
                "\nBlivongo/protobuf/grpc/external/enrollment/definition/section.proto\u00128com.livongo.protobuf.grpc.external.enrollment.definition\u001a?livongo/protobuf/grpc/external/enrollment/definition/node.proto\u001a?livongo/protobuf/grpc/external/enrollment/definition/edge.proto\u001aBlivongo/protobuf/grpc/external/enrollment/common/section_ids.proto\"\u00da\u0002\n\u0011SectionDefinition\u0012Z\n\nsection_id\u0018\u0001 \u0001(\u000e2F.com.livongo.protobuf.grpc.external.enrollment.common.SectionId.Values\u0012\u0017\n\u000fstart_node_name\u0018\u0002 \u0001(\t\u0012\u001e\n\u0016start_node_description\u0018\u0003 \u0001(\t\u0012W\n\u0005nodes\u0018\u0004 \u0003(\u000b2H.com.livongo.protobuf.grpc.external.enrollment.definition.NodeDefinition\u0012W\n\u0005edges\u0018\u0005 \u0003(\u000b2H.com.livongo.protobuf.grpc.external.enrollment.definition.EdgeDefinition\"\u0083\u0002\n\u0007Section\u0012Z\n\nsection_id\u0018\u0001 \u0001(\u000e2F.com.livongo.protobuf.grpc.external.enrollment.common.SectionId.Values\u0012M\n\u0005nodes\u0018\u0004 \u0003(\u000b2>.com.livongo.protobuf.grpc.external.enrollment.definition.Node\u0012M\n\u0005edges\u0018\u0005 \u0003(\u000b2>.com.livongo.protobuf.grpc.external.enrollment.definition.Edgeb\u0006proto3"
        };
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        NodeOuterClass.getDescriptor(),
                        EdgeOuterClass.getDescriptor(),
                        SectionIds.getDescriptor()
                });
        sectionDefinitionDescriptor =
                getDescriptor().getMessageTypes().get(0);
        sectionDefinitionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                sectionDefinitionDescriptor,
                new String[]{"SectionId", "StartNodeName", "StartNodeDescription", "Nodes", "Edges",});
        sectionDescriptor =
                getDescriptor().getMessageTypes().get(1);
        sectionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                sectionDescriptor,
                new String[]{"SectionId", "Nodes", "Edges",});
        com.velvevia.protobuf.grpc.external.enrollment.definition.NodeOuterClass.getDescriptor();
        com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeOuterClass.getDescriptor();
        com.velvevia.protobuf.grpc.external.enrollment.common.SectionIds.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor
    getSectionDescriptor() {
        return sectionDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getSectionFieldAccessorTable() {
        return sectionFieldAccessorTable;
    }

    public static Descriptors.Descriptor
    getSectionDefinitionDescriptor() {
        return sectionDefinitionDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable
    getSectionDefinitionFieldAccessorTable() {
        return sectionDefinitionFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }

    public interface SectionOrBuilder extends MessageOrBuilder {

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The enum numeric value on the wire for sectionId.
         */
        int getSectionIdValue();

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The sectionId.
         */
        SectionIds.SectionId.Values getSectionId();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        java.util.List<Node>
        getNodesList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        Node getNodes(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        int getNodesCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        java.util.List<? extends NodeOrBuilder>
        getNodesOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        NodeOrBuilder getNodesOrBuilder(
                int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        java.util.List<Edge>
        getEdgesList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        Edge getEdges(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        int getEdgesCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        java.util.List<? extends EdgeOrBuilder>
        getEdgesOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        EdgeOrBuilder getEdgesOrBuilder(
                int index);
    }

    public interface SectionDefinitionOrBuilder extends MessageOrBuilder {

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The enum numeric value on the wire for sectionId.
         */
        int getSectionIdValue();

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The sectionId.
         */
        SectionIds.SectionId.Values getSectionId();

        /**
         * <code>string start_node_name = 2;</code>
         *
         * @return The startNodeName.
         */
        String getStartNodeName();

        /**
         * <code>string start_node_name = 2;</code>
         *
         * @return The bytes for startNodeName.
         */
        ByteString
        getStartNodeNameBytes();

        /**
         * <code>string start_node_description = 3;</code>
         *
         * @return The startNodeDescription.
         */
        String getStartNodeDescription();

        /**
         * <code>string start_node_description = 3;</code>
         *
         * @return The bytes for startNodeDescription.
         */
        ByteString
        getStartNodeDescriptionBytes();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        java.util.List<NodeDefinition>
        getNodesList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        NodeDefinition getNodes(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        int getNodesCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        java.util.List<? extends NodeDefinitionOrBuilder>
        getNodesOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        NodeDefinitionOrBuilder getNodesOrBuilder(
                int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        java.util.List<EdgeDefinition>
        getEdgesList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        EdgeDefinition getEdges(int index);

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        int getEdgesCount();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        java.util.List<? extends EdgeDefinitionOrBuilder>
        getEdgesOrBuilderList();

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        EdgeDefinitionOrBuilder getEdgesOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition}
     */
    public static final class SectionDefinition extends GeneratedMessageV3 implements SectionDefinitionOrBuilder {
        public static final int SECTION_ID_FIELD_NUMBER = 1;
        public static final int START_NODE_NAME_FIELD_NUMBER = 2;
        public static final int START_NODE_DESCRIPTION_FIELD_NUMBER = 3;
        public static final int NODES_FIELD_NUMBER = 4;
        public static final int EDGES_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        public static final SectionDefinition defaultInstance = new SectionDefinition();
        public static final Parser<SectionDefinition> PARSER = new AbstractParser<SectionDefinition>() {
            @Override
            public SectionDefinition parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SectionDefinition(input, extensionRegistry);
            }
        };

        public int sectionId;
        public volatile Object startNodeName;
        public volatile Object startNodeDescription;
        public java.util.List<NodeDefinition> nodes;
        public List<EdgeDefinition> edges;
        public byte memoizedIsInitialized = -1;

        public SectionDefinition(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public SectionDefinition(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();

                            sectionId = rawValue;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            startNodeName = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            startNodeDescription = s;
                            break;
                        }
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                nodes = new java.util.ArrayList<NodeDefinition>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            nodes.add(
                                    input.readMessage(NodeDefinition.parser(), extensionRegistry));
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                edges = new ArrayList<EdgeDefinition>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            edges.add(
                                    input.readMessage(EdgeDefinition.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    nodes = java.util.Collections.unmodifiableList(nodes);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    edges = Collections.unmodifiableList(edges);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public SectionDefinition() {
            sectionId = 0;
            startNodeName = "";
            startNodeDescription = "";
            nodes = Collections.emptyList();
            edges = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SectionOuterClass.sectionDefinitionDescriptor;
        }

        public static SectionDefinition
        parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SectionDefinition
        parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SectionDefinition
        parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SectionDefinition
        parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SectionDefinition
        parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SectionDefinition
        parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SectionDefinition
        parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionDefinition
        parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SectionDefinition
        parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionDefinition
        parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SectionDefinition
        parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SectionDefinition
        parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.velvevia.protobuf.grpc.external.enrollment.definition.SectionOuterClass.sectionDefinitionFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SectionDefinition.class, Builder.class);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder
        newBuilder(SectionDefinition prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static SectionDefinition getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<SectionDefinition> parser() {
            return PARSER;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The enum numeric value on the wire for sectionId.
         */
        @Override
        public int getSectionIdValue() {
            return sectionId;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The sectionId.
         */
        @Override
        public SectionIds.SectionId.Values getSectionId() {
            SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionId);
            return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
        }

        /**
         * <code>string start_node_name = 2;</code>
         *
         * @return The startNodeName.
         */
        @Override
        public String getStartNodeName() {
            Object ref = startNodeName;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                startNodeName = s;
                return s;
            }
        }

        /**
         * <code>string start_node_name = 2;</code>
         *
         * @return The bytes for startNodeName.
         */
        @Override
        public ByteString
        getStartNodeNameBytes() {
            Object ref = startNodeName;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                startNodeName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string start_node_description = 3;</code>
         *
         * @return The startNodeDescription.
         */
        @Override
        public String getStartNodeDescription() {
            Object ref = startNodeDescription;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                startNodeDescription = s;
                return s;
            }
        }

        /**
         * <code>string start_node_description = 3;</code>
         *
         * @return The bytes for startNodeDescription.
         */
        @Override
        public ByteString
        getStartNodeDescriptionBytes() {
            Object ref = startNodeDescription;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                startNodeDescription = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        @Override
        public List<NodeDefinition> getNodesList() {
            return nodes;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        @Override
        public List<? extends NodeDefinitionOrBuilder>
        getNodesOrBuilderList() {
            return nodes;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        @Override
        public int getNodesCount() {
            return nodes.size();
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        @Override
        public NodeDefinition getNodes(int index) {
            return nodes.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
         */
        @Override
        public NodeDefinitionOrBuilder getNodesOrBuilder(
                int index) {
            return nodes.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        @Override
        public List<EdgeDefinition> getEdgesList() {
            return edges;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        @Override
        public List<? extends EdgeDefinitionOrBuilder>
        getEdgesOrBuilderList() {
            return edges;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        @Override
        public int getEdgesCount() {
            return edges.size();
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        @Override
        public EdgeDefinition getEdges(int index) {
            return edges.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
         */
        @Override
        public EdgeDefinitionOrBuilder getEdgesOrBuilder(
                int index) {
            return edges.get(index);
        }

        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (sectionId != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
                output.writeEnum(1, sectionId);
            }
            if (!getStartNodeNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, startNodeName);
            }
            if (!getStartNodeDescriptionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, startNodeDescription);
            }
            for (int i = 0; i < nodes.size(); i++) {
                output.writeMessage(4, nodes.get(i));
            }
            for (int i = 0; i < edges.size(); i++) {
                output.writeMessage(5, edges.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (sectionId != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, sectionId);
            }
            if (!getStartNodeNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, startNodeName);
            }
            if (!getStartNodeDescriptionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, startNodeDescription);
            }
            for (int i = 0; i < nodes.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, nodes.get(i));
            }
            for (int i = 0; i < edges.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, edges.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SectionDefinition)) {
                return super.equals(obj);
            }
            SectionDefinition other =
                    (SectionDefinition) obj;

            if (sectionId != other.sectionId) {
                return false;
            }
            if (!getStartNodeName()
                    .equals(other.getStartNodeName())) {
                return false;
            }
            if (!getStartNodeDescription()
                    .equals(other.getStartNodeDescription())) {
                return false;
            }
            if (!getNodesList()
                    .equals(other.getNodesList())) {
                return false;
            }
            if (!getEdgesList()
                    .equals(other.getEdgesList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SECTION_ID_FIELD_NUMBER;
            hash = (53 * hash) + sectionId;
            hash = (37 * hash) + START_NODE_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getStartNodeName().hashCode();
            hash = (37 * hash) + START_NODE_DESCRIPTION_FIELD_NUMBER;
            hash = (53 * hash) + getStartNodeDescription().hashCode();
            if (getNodesCount() > 0) {
                hash = (37 * hash) + NODES_FIELD_NUMBER;
                hash = (53 * hash) + getNodesList().hashCode();
            }
            if (getEdgesCount() > 0) {
                hash = (37 * hash) + EDGES_FIELD_NUMBER;
                hash = (53 * hash) + getEdgesList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public SectionDefinition getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SectionDefinition();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        @Override
        public Parser<SectionDefinition> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.SectionDefinition}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SectionDefinitionOrBuilder {
            public int bitField0;
            public int sectionId = 0;
            public Object startNodeName = "";
            public Object startNodeDescription = "";
            public java.util.List<NodeDefinition> nodes =
                    Collections.emptyList();
            public RepeatedFieldBuilderV3<NodeDefinition, NodeDefinition.Builder, NodeDefinitionOrBuilder> nodesBuilder;
            public List<EdgeDefinition> edges =
                    Collections.emptyList();
            public RepeatedFieldBuilderV3<EdgeDefinition, EdgeDefinition.Builder, EdgeDefinitionOrBuilder> edgesBuilder;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SectionOuterClass.sectionDefinitionDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SectionOuterClass.sectionDefinitionFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SectionDefinition.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getNodesFieldBuilder();
                    getEdgesFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                sectionId = 0;
                startNodeName = "";
                startNodeDescription = "";
                if (nodesBuilder == null) {
                    nodes = Collections.emptyList();
                    bitField0 &= ~0x00000001;
                } else {
                    nodesBuilder.clear();
                }
                if (edgesBuilder == null) {
                    edges = Collections.emptyList();
                    bitField0 &= ~0x00000002;
                } else {
                    edgesBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public SectionDefinition
            getDefaultInstanceForType() {
                return SectionDefinition.getDefaultInstance();
            }

            @Override
            public SectionDefinition build() {
                SectionDefinition result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SectionDefinition
            buildPartial() {
                SectionDefinition result = new SectionDefinition(this);
                result.sectionId = sectionId;
                result.startNodeName = startNodeName;
                result.startNodeDescription = startNodeDescription;
                if (nodesBuilder == null) {
                    if (((bitField0 & 0x00000001) != 0)) {
                        nodes = Collections.unmodifiableList(nodes);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.nodes = nodes;
                } else {
                    result.nodes = nodesBuilder.build();
                }
                if (edgesBuilder == null) {
                    if (((bitField0 & 0x00000002) != 0)) {
                        edges = Collections.unmodifiableList(edges);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.edges = edges;
                } else {
                    result.edges = edgesBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SectionDefinition) {
                    return mergeFrom((SectionDefinition) message);
                } else {
                    super.mergeFrom(message);
                    return this;
                }
            }

            public Builder mergeFrom(SectionDefinition other) {
                if (other == SectionDefinition.getDefaultInstance()) {
                    return this;
                }
                if (other.sectionId != 0) {
                    setSectionIdValue(other.getSectionIdValue());
                }
                if (!other.getStartNodeName().isEmpty()) {
                    startNodeName = other.startNodeName;
                    onChanged();
                }
                if (!other.getStartNodeDescription().isEmpty()) {
                    startNodeDescription = other.startNodeDescription;
                    onChanged();
                }
                if (nodesBuilder == null) {
                    if (!other.nodes.isEmpty()) {
                        if (nodes.isEmpty()) {
                            nodes = other.nodes;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            ensureNodesIsMutable();
                            nodes.addAll(other.nodes);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.nodes.isEmpty()) {
                        if (nodesBuilder.isEmpty()) {
                            nodesBuilder.dispose();
                            nodesBuilder = null;
                            nodes = other.nodes;
                            bitField0 = (bitField0 & ~0x00000001);
                            nodesBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getNodesFieldBuilder() : null;
                        } else {
                            nodesBuilder.addAllMessages(other.nodes);
                        }
                    }
                }
                if (edgesBuilder == null) {
                    if (!other.edges.isEmpty()) {
                        if (edges.isEmpty()) {
                            edges = other.edges;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            ensureEdgesIsMutable();
                            edges.addAll(other.edges);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.edges.isEmpty()) {
                        if (edgesBuilder.isEmpty()) {
                            edgesBuilder.dispose();
                            edgesBuilder = null;
                            edges = other.edges;
                            bitField0 = (bitField0 & ~0x00000002);
                            edgesBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getEdgesFieldBuilder() : null;
                        } else {
                            edgesBuilder.addAllMessages(other.edges);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SectionDefinition parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SectionDefinition) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return The enum numeric value on the wire for sectionId.
             */
            @Override
            public int getSectionIdValue() {
                return sectionId;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @param value The enum numeric value on the wire for sectionId to set.
             * @return This builder for chaining.
             */
            public Builder setSectionIdValue(int value) {
                sectionId = value;
                onChanged();
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return The sectionId.
             */
            @Override
            public SectionIds.SectionId.Values getSectionId() {
                SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionId);
                return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @param value The sectionId to set.
             * @return This builder for chaining.
             */
            public Builder setSectionId(SectionIds.SectionId.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sectionId = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSectionId() {
                sectionId = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_name = 2;</code>
             *
             * @return The startNodeName.
             */
            @Override
            public String getStartNodeName() {
                Object ref = startNodeName;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    startNodeName = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string start_node_name = 2;</code>
             *
             * @return The bytes for startNodeName.
             */
            @Override
            public ByteString
            getStartNodeNameBytes() {
                Object ref = startNodeName;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    startNodeName = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string start_node_name = 2;</code>
             *
             * @param value The startNodeName to set.
             * @return This builder for chaining.
             */
            public Builder setStartNodeName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                startNodeName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_name = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearStartNodeName() {
                startNodeName = getDefaultInstance().getStartNodeName();
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_name = 2;</code>
             *
             * @param value The bytes for startNodeName to set.
             * @return This builder for chaining.
             */
            public Builder setStartNodeNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                startNodeName = value;
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_description = 3;</code>
             *
             * @return The startNodeDescription.
             */
            @Override
            public String getStartNodeDescription() {
                Object ref = startNodeDescription;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    startNodeDescription = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string start_node_description = 3;</code>
             *
             * @return The bytes for startNodeDescription.
             */
            @Override
            public ByteString
            getStartNodeDescriptionBytes() {
                Object ref = startNodeDescription;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    startNodeDescription = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string start_node_description = 3;</code>
             *
             * @param value The startNodeDescription to set.
             * @return This builder for chaining.
             */
            public Builder setStartNodeDescription(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                startNodeDescription = value;
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_description = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearStartNodeDescription() {
                startNodeDescription = getDefaultInstance().getStartNodeDescription();
                onChanged();
                return this;
            }

            /**
             * <code>string start_node_description = 3;</code>
             *
             * @param value The bytes for startNodeDescription to set.
             * @return This builder for chaining.
             */
            public Builder setStartNodeDescriptionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                startNodeDescription = value;
                onChanged();
                return this;
            }

            public final void ensureNodesIsMutable() {
                if (!((bitField0 & 0x00000001) != 0)) {
                    nodes = new ArrayList<NodeDefinition>(nodes);
                    bitField0 |= 0x00000001;
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            @Override
            public List<NodeDefinition> getNodesList() {
                if (nodesBuilder == null) {
                    return Collections.unmodifiableList(nodes);
                } else {
                    return nodesBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            @Override
            public int getNodesCount() {
                if (nodesBuilder == null) {
                    return nodes.size();
                } else {
                    return nodesBuilder.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            @Override
            public NodeDefinition getNodes(int index) {
                if (nodesBuilder == null) {
                    return nodes.get(index);
                } else {
                    return nodesBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder setNodes(
                    int index,
                    NodeDefinition value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.set(index, value);
                    onChanged();
                } else {
                    nodesBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder setNodes(
                    int index,
                    NodeDefinition.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.set(index, builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder addNodes(NodeDefinition value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.add(value);
                    onChanged();
                } else {
                    nodesBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder addNodes(
                    int index,
                    NodeDefinition value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.add(index, value);
                    onChanged();
                } else {
                    nodesBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder addNodes(
                    NodeDefinition.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.add(builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder addNodes(
                    int index,
                    NodeDefinition.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.add(index, builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder addAllNodes(
                    Iterable<? extends NodeDefinition> values) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, nodes);
                    onChanged();
                } else {
                    nodesBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder clearNodes() {
                if (nodesBuilder == null) {
                    nodes = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                    onChanged();
                } else {
                    nodesBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public Builder removeNodes(int index) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.remove(index);
                    onChanged();
                } else {
                    nodesBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public NodeDefinition.Builder getNodesBuilder(
                    int index) {
                return getNodesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            @Override
            public NodeDefinitionOrBuilder getNodesOrBuilder(
                    int index) {
                if (nodesBuilder == null) {
                    return nodes.get(index);
                } else {
                    return nodesBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            @Override
            public List<? extends NodeDefinitionOrBuilder>
            getNodesOrBuilderList() {
                if (nodesBuilder != null) {
                    return nodesBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(nodes);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public NodeDefinition.Builder addNodesBuilder() {
                return getNodesFieldBuilder().addBuilder(
                        NodeDefinition.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public NodeDefinition.Builder addNodesBuilder(
                    int index) {
                return getNodesFieldBuilder().addBuilder(
                        index, NodeDefinition.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.NodeDefinition nodes = 4;</code>
             */
            public List<NodeDefinition.Builder>
            getNodesBuilderList() {
                return getNodesFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<NodeDefinition, NodeDefinition.Builder, NodeDefinitionOrBuilder>
            getNodesFieldBuilder() {
                if (nodesBuilder == null) {
                    nodesBuilder = new RepeatedFieldBuilderV3<NodeDefinition, NodeDefinition.Builder, NodeDefinitionOrBuilder>(
                            nodes,
                            (bitField0 & 0x00000001) != 0,
                            getParentForChildren(),
                            isClean());
                    nodes = null;
                }
                return nodesBuilder;
            }

            public final void ensureEdgesIsMutable() {
                if (!((bitField0 & 0x00000002) != 0)) {
                    edges = new ArrayList<EdgeDefinition>(edges);
                    bitField0 |= 0x00000002;
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            @Override
            public List<EdgeDefinition> getEdgesList() {
                if (edgesBuilder == null) {
                    return Collections.unmodifiableList(edges);
                } else {
                    return edgesBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            @Override
            public int getEdgesCount() {
                if (edgesBuilder == null) {
                    return edges.size();
                } else {
                    return edgesBuilder.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            @Override
            public EdgeDefinition getEdges(int index) {
                if (edgesBuilder == null) {
                    return edges.get(index);
                } else {
                    return edgesBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder setEdges(
                    int index,
                    EdgeDefinition value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.set(index, value);
                    onChanged();
                } else {
                    edgesBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder setEdges(
                    int index,
                    EdgeDefinition.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.set(index, builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder addEdges(EdgeDefinition value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.add(value);
                    onChanged();
                } else {
                    edgesBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder addEdges(
                    int index,
                    EdgeDefinition value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.add(index, value);
                    onChanged();
                } else {
                    edgesBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder addEdges(
                    EdgeDefinition.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.add(builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder addEdges(
                    int index,
                    EdgeDefinition.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.add(index, builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder addAllEdges(
                    Iterable<? extends EdgeDefinition> values) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, edges);
                    onChanged();
                } else {
                    edgesBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder clearEdges() {
                if (edgesBuilder == null) {
                    edges = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                    onChanged();
                } else {
                    edgesBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public Builder removeEdges(int index) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.remove(index);
                    onChanged();
                } else {
                    edgesBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public EdgeDefinition.Builder getEdgesBuilder(
                    int index) {
                return getEdgesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            @Override
            public EdgeDefinitionOrBuilder getEdgesOrBuilder(
                    int index) {
                if (edgesBuilder == null) {
                    return edges.get(index);
                } else {
                    return edgesBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            @Override
            public List<? extends EdgeDefinitionOrBuilder>
            getEdgesOrBuilderList() {
                if (edgesBuilder != null) {
                    return edgesBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(edges);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public EdgeDefinition.Builder addEdgesBuilder() {
                return getEdgesFieldBuilder().addBuilder(
                        EdgeDefinition.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public EdgeDefinition.Builder addEdgesBuilder(
                    int index) {
                return getEdgesFieldBuilder().addBuilder(
                        index, EdgeDefinition.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.EdgeDefinition edges = 5;</code>
             */
            public List<EdgeDefinition.Builder>
            getEdgesBuilderList() {
                return getEdgesFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<EdgeDefinition, EdgeDefinition.Builder, EdgeDefinitionOrBuilder>
            getEdgesFieldBuilder() {
                if (edgesBuilder == null) {
                    edgesBuilder = new RepeatedFieldBuilderV3<EdgeDefinition, EdgeDefinition.Builder, EdgeDefinitionOrBuilder>(
                            edges,
                            (bitField0 & 0x00000002) != 0,
                            getParentForChildren(),
                            isClean());
                    edges = null;
                }
                return edgesBuilder;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.Section}
     */
    public static final class Section extends GeneratedMessageV3 implements SectionOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int SECTION_ID_FIELD_NUMBER = 1;
        public static final int NODES_FIELD_NUMBER = 4;
        public static final int EDGES_FIELD_NUMBER = 5;
        public static final Section defaultInstance = new Section();
        public static final Parser<Section> PARSER = new AbstractParser<Section>() {
            @Override
            public Section parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Section(input, extensionRegistry);
            }
        };
        public int sectionId;
        public java.util.List<Node> nodes;
        public java.util.List<Edge> edges;
        public byte memoizedIsInitialized = -1;

        public Section(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Section(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();

                            sectionId = rawValue;
                            break;
                        }
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                nodes = new ArrayList<Node>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            nodes.add(
                                    input.readMessage(Node.parser(), extensionRegistry));
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                edges = new ArrayList<Edge>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            edges.add(
                                    input.readMessage(Edge.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    nodes = java.util.Collections.unmodifiableList(nodes);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    edges = Collections.unmodifiableList(edges);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public Section() {
            sectionId = 0;
            nodes = Collections.emptyList();
            edges = Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SectionOuterClass.sectionDescriptor;
        }

        public static Section
        parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Section
        parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Section
        parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Section
        parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Section parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Section
        parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Section
        parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Section
        parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Section
        parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Section
        parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Section
        parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Section
        parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.velvevia.protobuf.grpc.external.enrollment.definition.SectionOuterClass.sectionFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Section.class, Builder.class);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder
        newBuilder(Section prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Section getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Section> parser() {
            return PARSER;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The enum numeric value on the wire for sectionId.
         */
        @Override
        public int getSectionIdValue() {
            return sectionId;
        }

        /**
         * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
         *
         * @return The sectionId.
         */
        @Override
        public SectionIds.SectionId.Values getSectionId() {
            SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionId);
            return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        @Override
        public List<Node> getNodesList() {
            return nodes;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        @Override
        public List<? extends NodeOrBuilder>
        getNodesOrBuilderList() {
            return nodes;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        @Override
        public int getNodesCount() {
            return nodes.size();
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        @Override
        public Node getNodes(int index) {
            return nodes.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
         */
        @Override
        public NodeOrBuilder getNodesOrBuilder(
                int index) {
            return nodes.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        @Override
        public List<Edge> getEdgesList() {
            return edges;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        @Override
        public List<? extends EdgeOrBuilder>
        getEdgesOrBuilderList() {
            return edges;
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        @Override
        public int getEdgesCount() {
            return edges.size();
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        @Override
        public Edge getEdges(int index) {
            return edges.get(index);
        }

        /**
         * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
         */
        @Override
        public EdgeOrBuilder getEdgesOrBuilder(
                int index) {
            return edges.get(index);
        }

        @Override
        public final boolean isInitialized() {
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
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (sectionId != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
                output.writeEnum(1, sectionId);
            }
            for (int i = 0; i < nodes.size(); i++) {
                output.writeMessage(4, nodes.get(i));
            }
            for (int i = 0; i < edges.size(); i++) {
                output.writeMessage(5, edges.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (sectionId != SectionIds.SectionId.Values.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, sectionId);
            }
            for (int i = 0; i < nodes.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, nodes.get(i));
            }
            for (int i = 0; i < edges.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, edges.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Section)) {
                return super.equals(obj);
            }
            Section other =
                    (Section) obj;

            if (sectionId != other.sectionId) {
                return false;
            }
            if (!getNodesList()
                    .equals(other.getNodesList())) {
                return false;
            }
            if (!getEdgesList()
                    .equals(other.getEdgesList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SECTION_ID_FIELD_NUMBER;
            hash = (53 * hash) + sectionId;
            if (getNodesCount() > 0) {
                hash = (37 * hash) + NODES_FIELD_NUMBER;
                hash = (53 * hash) + getNodesList().hashCode();
            }
            if (getEdgesCount() > 0) {
                hash = (37 * hash) + EDGES_FIELD_NUMBER;
                hash = (53 * hash) + getEdgesList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Section getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Section();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        @Override
        public Parser<Section> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code com.velvevia.protobuf.grpc.external.enrollment.definition.Section}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SectionOrBuilder {
            public int bitField0;
            public int sectionId = 0;
            public java.util.List<Node> nodes =
                    Collections.emptyList();
            public RepeatedFieldBuilderV3<Node, Node.Builder, NodeOrBuilder> nodesBuilder;
            public List<Edge> edges =
                    Collections.emptyList();
            public RepeatedFieldBuilderV3<Edge, Edge.Builder, EdgeOrBuilder> edgesBuilder;

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SectionOuterClass.sectionDescriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SectionOuterClass.sectionFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Section.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getNodesFieldBuilder();
                    getEdgesFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                sectionId = 0;
                if (nodesBuilder == null) {
                    nodes = Collections.emptyList();
                    bitField0 &= ~0x00000001;
                } else {
                    nodesBuilder.clear();
                }
                if (edgesBuilder == null) {
                    edges = Collections.emptyList();
                    bitField0 &= ~0x00000002;
                } else {
                    edgesBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public Section
            getDefaultInstanceForType() {
                return Section.getDefaultInstance();
            }

            @Override
            public Section build() {
                Section result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Section
            buildPartial() {
                Section result = new Section(this);
                result.sectionId = sectionId;
                if (nodesBuilder == null) {
                    if (((bitField0 & 0x00000001) != 0)) {
                        nodes = Collections.unmodifiableList(nodes);
                        bitField0 = (bitField0 & ~0x00000001);
                    }
                    result.nodes = nodes;
                } else {
                    result.nodes = nodesBuilder.build();
                }
                if (edgesBuilder == null) {
                    if (((bitField0 & 0x00000002) != 0)) {
                        edges = Collections.unmodifiableList(edges);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.edges = edges;
                } else {
                    result.edges = edgesBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Section) {
                    return mergeFrom((Section) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Section other) {
                if (other == Section.getDefaultInstance()) {
                    return this;
                }
                if (other.sectionId != 0) {
                    setSectionIdValue(other.getSectionIdValue());
                }
                if (nodesBuilder == null) {
                    if (!other.nodes.isEmpty()) {
                        if (nodes.isEmpty()) {
                            nodes = other.nodes;
                            bitField0 = (bitField0 & ~0x00000001);
                        } else {
                            ensureNodesIsMutable();
                            nodes.addAll(other.nodes);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.nodes.isEmpty()) {
                        if (nodesBuilder.isEmpty()) {
                            nodesBuilder.dispose();
                            nodesBuilder = null;
                            nodes = other.nodes;
                            bitField0 = (bitField0 & ~0x00000001);
                            nodesBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getNodesFieldBuilder() : null;
                        } else {
                            nodesBuilder.addAllMessages(other.nodes);
                        }
                    }
                }
                if (edgesBuilder == null) {
                    if (!other.edges.isEmpty()) {
                        if (edges.isEmpty()) {
                            edges = other.edges;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            ensureEdgesIsMutable();
                            edges.addAll(other.edges);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.edges.isEmpty()) {
                        if (edgesBuilder.isEmpty()) {
                            edgesBuilder.dispose();
                            edgesBuilder = null;
                            edges = other.edges;
                            bitField0 = (bitField0 & ~0x00000002);
                            edgesBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getEdgesFieldBuilder() : null;
                        } else {
                            edgesBuilder.addAllMessages(other.edges);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Section parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Section) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return The enum numeric value on the wire for sectionId.
             */
            @Override
            public int getSectionIdValue() {
                return sectionId;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @param value The enum numeric value on the wire for sectionId to set.
             * @return This builder for chaining.
             */
            public Builder setSectionIdValue(int value) {
                sectionId = value;
                onChanged();
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return The sectionId.
             */
            @Override
            public SectionIds.SectionId.Values getSectionId() {
                SectionIds.SectionId.Values result = SectionIds.SectionId.Values.valueOf(sectionId);
                return result == null ? SectionIds.SectionId.Values.UNRECOGNIZED : result;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @param value The sectionId to set.
             * @return This builder for chaining.
             */
            public Builder setSectionId(SectionIds.SectionId.Values value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sectionId = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.com.velvevia.protobuf.grpc.external.enrollment.common.SectionId.Values section_id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSectionId() {
                sectionId = 0;
                onChanged();
                return this;
            }

            public final void ensureNodesIsMutable() {
                if (!((bitField0 & 0x00000001) != 0)) {
                    nodes = new ArrayList<Node>(nodes);
                    bitField0 |= 0x00000001;
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            @Override
            public List<Node> getNodesList() {
                if (nodesBuilder == null) {
                    return Collections.unmodifiableList(nodes);
                } else {
                    return nodesBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            @Override
            public int getNodesCount() {
                if (nodesBuilder == null) {
                    return nodes.size();
                } else {
                    return nodesBuilder.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            @Override
            public Node getNodes(int index) {
                if (nodesBuilder == null) {
                    return nodes.get(index);
                } else {
                    return nodesBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder setNodes(
                    int index,
                    Node value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.set(index, value);
                    onChanged();
                } else {
                    nodesBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder setNodes(
                    int index,
                    Node.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.set(index, builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder addNodes(Node value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.add(value);
                    onChanged();
                } else {
                    nodesBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder addNodes(
                    int index,
                    Node value) {
                if (nodesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNodesIsMutable();
                    nodes.add(index, value);
                    onChanged();
                } else {
                    nodesBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder addNodes(
                    Node.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.add(builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder addNodes(
                    int index,
                    Node.Builder builderForValue) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.add(index, builderForValue.build());
                    onChanged();
                } else {
                    nodesBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder addAllNodes(
                    Iterable<? extends Node> values) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, nodes);
                    onChanged();
                } else {
                    nodesBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder clearNodes() {
                if (nodesBuilder == null) {
                    nodes = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000001);
                    onChanged();
                } else {
                    nodesBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Builder removeNodes(int index) {
                if (nodesBuilder == null) {
                    ensureNodesIsMutable();
                    nodes.remove(index);
                    onChanged();
                } else {
                    nodesBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Node.Builder getNodesBuilder(
                    int index) {
                return getNodesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            @Override
            public NodeOrBuilder getNodesOrBuilder(
                    int index) {
                if (nodesBuilder == null) {
                    return nodes.get(index);
                } else {
                    return nodesBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            @Override
            public java.util.List<? extends NodeOrBuilder>
            getNodesOrBuilderList() {
                if (nodesBuilder != null) {
                    return nodesBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(nodes);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Node.Builder addNodesBuilder() {
                return getNodesFieldBuilder().addBuilder(
                        Node.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public Node.Builder addNodesBuilder(
                    int index) {
                return getNodesFieldBuilder().addBuilder(
                        index, Node.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Node nodes = 4;</code>
             */
            public List<Node.Builder>
            getNodesBuilderList() {
                return getNodesFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<Node, Node.Builder, NodeOrBuilder>
            getNodesFieldBuilder() {
                if (nodesBuilder == null) {
                    nodesBuilder = new RepeatedFieldBuilderV3<Node, Node.Builder, NodeOrBuilder>(
                            nodes,
                            (bitField0 & 0x00000001) != 0,
                            getParentForChildren(),
                            isClean());
                    nodes = null;
                }
                return nodesBuilder;
            }

            public final void ensureEdgesIsMutable() {
                if (!((bitField0 & 0x00000002) != 0)) {
                    edges = new ArrayList<Edge>(edges);
                    bitField0 |= 0x00000002;
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            @Override
            public List<Edge> getEdgesList() {
                if (edgesBuilder == null) {
                    return Collections.unmodifiableList(edges);
                } else {
                    return edgesBuilder.getMessageList();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            @Override
            public int getEdgesCount() {
                if (edgesBuilder == null) {
                    return edges.size();
                } else {
                    return edgesBuilder.getCount();
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            @Override
            public Edge getEdges(int index) {
                if (edgesBuilder == null) {
                    return edges.get(index);
                } else {
                    return edgesBuilder.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder setEdges(
                    int index,
                    Edge value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.set(index, value);
                    onChanged();
                } else {
                    edgesBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder setEdges(
                    int index,
                    Edge.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.set(index, builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder addEdges(Edge value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.add(value);
                    onChanged();
                } else {
                    edgesBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder addEdges(
                    int index,
                    Edge value) {
                if (edgesBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEdgesIsMutable();
                    edges.add(index, value);
                    onChanged();
                } else {
                    edgesBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder addEdges(
                    Edge.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.add(builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder addEdges(
                    int index,
                    Edge.Builder builderForValue) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.add(index, builderForValue.build());
                    onChanged();
                } else {
                    edgesBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder addAllEdges(
                    Iterable<? extends Edge> values) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, edges);
                    onChanged();
                } else {
                    edgesBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder clearEdges() {
                if (edgesBuilder == null) {
                    edges = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                    onChanged();
                } else {
                    edgesBuilder.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Builder removeEdges(int index) {
                if (edgesBuilder == null) {
                    ensureEdgesIsMutable();
                    edges.remove(index);
                    onChanged();
                } else {
                    edgesBuilder.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Edge.Builder getEdgesBuilder(
                    int index) {
                return getEdgesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            @Override
            public EdgeOrBuilder getEdgesOrBuilder(
                    int index) {
                if (edgesBuilder == null) {
                    return edges.get(index);
                } else {
                    return edgesBuilder.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            @Override
            public java.util.List<? extends EdgeOrBuilder>
            getEdgesOrBuilderList() {
                if (edgesBuilder != null) {
                    return edgesBuilder.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(edges);
                }
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Edge.Builder addEdgesBuilder() {
                return getEdgesFieldBuilder().addBuilder(
                        Edge.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public Edge.Builder addEdgesBuilder(
                    int index) {
                return getEdgesFieldBuilder().addBuilder(
                        index, Edge.getDefaultInstance());
            }

            /**
             * <code>repeated .com.velvevia.protobuf.grpc.external.enrollment.definition.Edge edges = 5;</code>
             */
            public List<Edge.Builder>
            getEdgesBuilderList() {
                return getEdgesFieldBuilder().getBuilderList();
            }

            public final RepeatedFieldBuilderV3<Edge, Edge.Builder, EdgeOrBuilder>
            getEdgesFieldBuilder() {
                if (edgesBuilder == null) {
                    edgesBuilder = new RepeatedFieldBuilderV3<Edge, Edge.Builder, EdgeOrBuilder>(
                            edges,
                            (bitField0 & 0x00000002) != 0,
                            getParentForChildren(),
                            isClean());
                    edges = null;
                }
                return edgesBuilder;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
