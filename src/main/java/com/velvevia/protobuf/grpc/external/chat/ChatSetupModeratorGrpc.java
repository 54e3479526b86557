/*
 * Provides the client and server plumbing for a chat setup service of eight unary RPCs, each
 * taking one request message and returning one response message. Each descriptor accessor builds
 * its MethodDescriptor once under the class lock and caches it in a volatile static field. Every
 * stub, the server binding and the service descriptor read descriptors through those accessors
 * rather than the fields. On the server, bindService pairs each descriptor with a MethodHandlers
 * carrying a METHODID constant, and invoke switches on that id to call the matching overridable
 * method. Schema lookups reach the protobuf file descriptor through the supplier classes by
 * service and method name.
 */
package com.velvevia.protobuf.grpc.external.chat;

/**
 * Has only static members and nested types; nothing in this code creates an instance of it.
 */
public final class ChatSetupModeratorGrpc {

  /**
   * Feeds the RpcMethod annotations, where it is joined with '/' and a method name, and the
   * ServiceDescriptor builder at the end. The descriptor builders spell the same name out as a
   * literal, so renaming the service means changing both this constant and every literal.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator";

  /**
   * Cache for the CreateOneOnOneChat descriptor. It starts null and is filled by the accessor
   * below. Being volatile, a thread that reads a non-null value outside the lock also sees the
   * descriptor fully built.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest,
          com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> getCreateOneOnOneChatMethod;

  /**
   * Records the full name SERVICE_NAME + "/CreateOneOnOneChat", the message classes and the UNARY
   * type, so tools can find this accessor without calling it. These values must match what the
   * builder below sets, or the annotation and the runtime descriptor disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateOneOnOneChat",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest,
      com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> getCreateOneOnOneChatMethod() {
    // Copies the volatile field into a local, so the fast path reads it once and returns exactly
    // the reference it tested.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest, com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> getCreateOneOnOneChatMethod;
    // First check of the double-checked idiom: once the cache is set, every later call returns it
    // without taking the lock.
    if ((getCreateOneOnOneChatMethod = ChatSetupModeratorGrpc.getCreateOneOnOneChatMethod) == null) {
      // Locks the class object, the monitor shared by every accessor here and by
      // getServiceDescriptor, so all descriptor construction for the service runs one thread at a
      // time.
      synchronized (ChatSetupModeratorGrpc.class) {
        // Second check under the lock: another thread may have built and stored the descriptor
        // while this one waited. Building again would hand out two different descriptor instances
        // for one method.
        if ((getCreateOneOnOneChatMethod = ChatSetupModeratorGrpc.getCreateOneOnOneChatMethod) == null) {
          // The unary full name is "<SERVICE_NAME>/CreateOneOnOneChat". Marshallers serialize and
          // parse through the protobuf default instances of the request and response types. The
          // schema supplier lets reflection resolve the protobuf method by name. The chained
          // assignment stores the result in the field and the local together, so the return sees
          // it.
          ChatSetupModeratorGrpc.getCreateOneOnOneChatMethod = getCreateOneOnOneChatMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest, com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateOneOnOneChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateOneOnOneChat"))
                  .build();
        }
      }
    }
    // Holds the cached or newly built descriptor; once the method returns normally it is not null.
    return getCreateOneOnOneChatMethod;
  }

  /**
   * Cache for the CreateRequestCoach descriptor, filled lazily by the accessor below with the same
   * double-checked locking.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest,
          com.google.protobuf.Empty> getCreateRequestCoachMethod;

  /**
   * Full name SERVICE_NAME + "/CreateRequestCoach"; the response type is protobuf Empty, so a
   * successful call carries no data beyond its status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateRequestCoach",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest,
      com.google.protobuf.Empty> getCreateRequestCoachMethod() {
    // Same read-once local as the other accessors; only the first successful caller builds the
    // descriptor.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest, com.google.protobuf.Empty> getCreateRequestCoachMethod;
    if ((getCreateRequestCoachMethod = ChatSetupModeratorGrpc.getCreateRequestCoachMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Rechecked under the lock so that two racing first calls store a single instance.
        if ((getCreateRequestCoachMethod = ChatSetupModeratorGrpc.getCreateRequestCoachMethod) == null) {
          // Response marshaller uses Empty's default instance. A reply therefore serializes to
          // zero bytes, and parsing any reply yields an Empty.
          ChatSetupModeratorGrpc.getCreateRequestCoachMethod = getCreateRequestCoachMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateRequestCoach"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateRequestCoach"))
                  .build();
        }
      }
    }
    // Returns the shared instance that the stubs, bindService and getServiceDescriptor all use for
    // this method.
    return getCreateRequestCoachMethod;
  }

  /**
   * Cache for the GetSendBirdUserCredentials descriptor, null until its accessor first runs.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest,
          com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> getGetSendBirdUserCredentialsMethod;

  /**
   * Full name SERVICE_NAME + "/GetSendBirdUserCredentials"; request
   * GetSendBirdUserCredentialsRequest, response SendBirdCredentials, one message each way.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSendBirdUserCredentials",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest,
      com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> getGetSendBirdUserCredentialsMethod() {
    // Local copy of the volatile field, read once per call, as in the accessors above.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest, com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> getGetSendBirdUserCredentialsMethod;
    if ((getGetSendBirdUserCredentialsMethod = ChatSetupModeratorGrpc.getGetSendBirdUserCredentialsMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Second check inside the monitor, the same guard as the other accessors.
        if ((getGetSendBirdUserCredentialsMethod = ChatSetupModeratorGrpc.getGetSendBirdUserCredentialsMethod) == null) {
          // The method name passed to generateFullMethodName and to the schema supplier must be
          // spelled the same. The supplier resolves the protobuf method by this exact string, and
          // a mismatch makes that lookup return null.
          ChatSetupModeratorGrpc.getGetSendBirdUserCredentialsMethod = getGetSendBirdUserCredentialsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest, com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "GetSendBirdUserCredentials"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("GetSendBirdUserCredentials"))
                  .build();
        }
      }
    }
    // Returns the single descriptor instance for this RPC.
    return getGetSendBirdUserCredentialsMethod;
  }

  /**
   * Cache for the CreateSendBirdUserForCoach descriptor, published through the volatile field
   * after the first build.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest,
          com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> getCreateSendBirdUserForCoachMethod;

  /**
   * Full name SERVICE_NAME + "/CreateSendBirdUserForCoach"; the response is a SendBirdUser
   * message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateSendBirdUserForCoach",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest,
      com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> getCreateSendBirdUserForCoachMethod() {
    // Read-once local, as in every accessor in this class.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest, com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> getCreateSendBirdUserForCoachMethod;
    if ((getCreateSendBirdUserForCoachMethod = ChatSetupModeratorGrpc.getCreateSendBirdUserForCoachMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Rechecked under the class lock so construction happens at most once.
        if ((getCreateSendBirdUserForCoachMethod = ChatSetupModeratorGrpc.getCreateSendBirdUserForCoachMethod) == null) {
          // Built with the same settings as the other seven descriptors; only the message types
          // and the method name differ.
          ChatSetupModeratorGrpc.getCreateSendBirdUserForCoachMethod = getCreateSendBirdUserForCoachMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest, com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateSendBirdUserForCoach"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateSendBirdUserForCoach"))
                  .build();
        }
      }
    }
    // Returns the cached descriptor for this RPC.
    return getCreateSendBirdUserForCoachMethod;
  }

  /**
   * Cache for the CreateMemberChannelClaim descriptor. Its response type, MemberChannelJoin, is
   * the same as CreateMemberChannelJoin's.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest,
          com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelClaimMethod;

  /**
   * Full name SERVICE_NAME + "/CreateMemberChannelClaim". It shares its response type with the
   * next RPC but has its own request type and name, so the two are separate descriptors.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateMemberChannelClaim",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest,
      com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelClaimMethod() {
    // Read-once local for the double-checked lookup.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest, com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelClaimMethod;
    if ((getCreateMemberChannelClaimMethod = ChatSetupModeratorGrpc.getCreateMemberChannelClaimMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Second check under the lock, as in the accessors above.
        if ((getCreateMemberChannelClaimMethod = ChatSetupModeratorGrpc.getCreateMemberChannelClaimMethod) == null) {
          // The response marshaller is built from MemberChannelJoin's default instance, the same
          // as in the next descriptor. Each descriptor still gets its own marshaller object from
          // ProtoUtils.marshaller.
          ChatSetupModeratorGrpc.getCreateMemberChannelClaimMethod = getCreateMemberChannelClaimMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest, com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateMemberChannelClaim"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateMemberChannelClaim"))
                  .build();
        }
      }
    }
    // Returns the cached descriptor for this RPC.
    return getCreateMemberChannelClaimMethod;
  }

  /**
   * Cache for the CreateMemberChannelJoin descriptor, filled lazily like the others.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest,
          com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelJoinMethod;

  /**
   * Full name SERVICE_NAME + "/CreateMemberChannelJoin"; request CreateMemberChannelJoinRequest,
   * response MemberChannelJoin.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateMemberChannelJoin",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest,
      com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelJoinMethod() {
    // Read-once local of the volatile cache.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest, com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> getCreateMemberChannelJoinMethod;
    if ((getCreateMemberChannelJoinMethod = ChatSetupModeratorGrpc.getCreateMemberChannelJoinMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Rechecked inside the class monitor before building.
        if ((getCreateMemberChannelJoinMethod = ChatSetupModeratorGrpc.getCreateMemberChannelJoinMethod) == null) {
          // Same builder settings as the other descriptors, keyed by the method name
          // "CreateMemberChannelJoin".
          ChatSetupModeratorGrpc.getCreateMemberChannelJoinMethod = getCreateMemberChannelJoinMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest, com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateMemberChannelJoin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateMemberChannelJoin"))
                  .build();
        }
      }
    }
    // Returns the shared descriptor instance.
    return getCreateMemberChannelJoinMethod;
  }

  /**
   * Cache for the NotifyCoachInitiatedChat descriptor. Its response is Empty, so callers get only
   * success or failure status back.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest,
          com.google.protobuf.Empty> getNotifyCoachInitiatedChatMethod;

  /**
   * Full name SERVICE_NAME + "/NotifyCoachInitiatedChat"; it is still a unary call, so the client
   * waits for the empty reply or an error status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "NotifyCoachInitiatedChat",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest,
      com.google.protobuf.Empty> getNotifyCoachInitiatedChatMethod() {
    // Read-once local, as in the other accessors.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest, com.google.protobuf.Empty> getNotifyCoachInitiatedChatMethod;
    if ((getNotifyCoachInitiatedChatMethod = ChatSetupModeratorGrpc.getNotifyCoachInitiatedChatMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Second check under the lock keeps a single instance even when several threads make their
        // first call at once.
        if ((getNotifyCoachInitiatedChatMethod = ChatSetupModeratorGrpc.getNotifyCoachInitiatedChatMethod) == null) {
          // Built with an Empty response marshaller and the schema supplier for
          // "NotifyCoachInitiatedChat".
          ChatSetupModeratorGrpc.getNotifyCoachInitiatedChatMethod = getNotifyCoachInitiatedChatMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "NotifyCoachInitiatedChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("NotifyCoachInitiatedChat"))
                  .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getNotifyCoachInitiatedChatMethod;
  }

  /**
   * Cache for the CreateJoinCoachToCoachesChannel descriptor, the last of the eight method caches.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest,
          com.google.protobuf.Empty> getCreateJoinCoachToCoachesChannelMethod;

  /**
   * Full name SERVICE_NAME + "/CreateJoinCoachToCoachesChannel"; the response is Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateJoinCoachToCoachesChannel",
      requestType = com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest,
      com.google.protobuf.Empty> getCreateJoinCoachToCoachesChannelMethod() {
    // Read-once local of the volatile cache.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest, com.google.protobuf.Empty> getCreateJoinCoachToCoachesChannelMethod;
    if ((getCreateJoinCoachToCoachesChannelMethod = ChatSetupModeratorGrpc.getCreateJoinCoachToCoachesChannelMethod) == null) {
      synchronized (ChatSetupModeratorGrpc.class) {
        // Rechecked under the lock before the one-time build.
        if ((getCreateJoinCoachToCoachesChannelMethod = ChatSetupModeratorGrpc.getCreateJoinCoachToCoachesChannelMethod) == null) {
          // Same unary settings as the other descriptors, keyed by
          // "CreateJoinCoachToCoachesChannel".
          ChatSetupModeratorGrpc.getCreateJoinCoachToCoachesChannelMethod = getCreateJoinCoachToCoachesChannelMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.chat.ChatSetupModerator", "CreateJoinCoachToCoachesChannel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
                  .setSchemaDescriptor(new ChatSetupModeratorMethodDescriptorSupplier("CreateJoinCoachToCoachesChannel"))
                  .build();
        }
      }
    }
    // Returns the cached descriptor for the final RPC.
    return getCreateJoinCoachToCoachesChannelMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChatSetupModeratorStub newStub(io.grpc.Channel channel) {
    // The stub uses default CallOptions. It does not own the channel, so shutting the channel down
    // stays with the caller.
    return new ChatSetupModeratorStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static ChatSetupModeratorBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call made on the returned stub blocks the calling thread until its RPC finishes.
    return new ChatSetupModeratorBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports all types of calls on the service
   */
  public static ChatSetupModeratorFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call made on the returned stub yields a ListenableFuture instead of blocking or taking
    // an observer.
    return new ChatSetupModeratorFutureStub(channel);
  }

  /**
   * Server base: a subclass overrides the RPCs it serves and registers the instance, which
   * supplies bindService. Any method left unoverridden answers with an UNIMPLEMENTED status.
   */
  public static abstract class ChatSetupModeratorImplBase implements io.grpc.BindableService {

    public void createOneOnOneChat(com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> responseObserver) {
      // Default body: ends the call with UNIMPLEMENTED for this method's full name instead of
      // throwing, and the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateOneOnOneChatMethod(), responseObserver);
    }

    public void createRequestCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Unoverridden, CreateRequestCoach ends with UNIMPLEMENTED status and no Empty reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRequestCoachMethod(), responseObserver);
    }

    public void getSendBirdUserCredentials(com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> responseObserver) {
      // Unoverridden, this completes the observer with an UNIMPLEMENTED error and no credentials
      // message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSendBirdUserCredentialsMethod(), responseObserver);
    }

    public void createSendBirdUserForCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> responseObserver) {
      // Default UNIMPLEMENTED reply for CreateSendBirdUserForCoach.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateSendBirdUserForCoachMethod(), responseObserver);
    }

    public void createMemberChannelClaim(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> responseObserver) {
      // Default UNIMPLEMENTED reply for CreateMemberChannelClaim; overriding it does not affect
      // CreateMemberChannelJoin, even though both return MemberChannelJoin.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateMemberChannelClaimMethod(), responseObserver);
    }

    public void createMemberChannelJoin(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> responseObserver) {
      // Default UNIMPLEMENTED reply for CreateMemberChannelJoin.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateMemberChannelJoinMethod(), responseObserver);
    }

    public void notifyCoachInitiatedChat(com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Default UNIMPLEMENTED reply for NotifyCoachInitiatedChat.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getNotifyCoachInitiatedChatMethod(), responseObserver);
    }

    public void createJoinCoachToCoachesChannel(com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Default UNIMPLEMENTED reply for CreateJoinCoachToCoachesChannel.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateJoinCoachToCoachesChannelMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change which methods are registered. Each of the eight
     * descriptors is wrapped in asyncUnaryCall with a MethodHandlers holding this instance and a
     * METHODID. The id paired with each descriptor must be the matching one, or invoke would call
     * the wrong method and its request cast would throw ClassCastException.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Uses the cached service descriptor, built from the same accessors, so the definition and
      // its methods refer to identical descriptor instances.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateOneOnOneChatMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest,
                com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat>(
                  this, METHODID_CREATE_ONE_ON_ONE_CHAT)))
          .addMethod(
            getCreateRequestCoachMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_CREATE_REQUEST_COACH)))
          .addMethod(
            getGetSendBirdUserCredentialsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest,
                com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials>(
                  this, METHODID_GET_SEND_BIRD_USER_CREDENTIALS)))
          .addMethod(
            getCreateSendBirdUserForCoachMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest,
                com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser>(
                  this, METHODID_CREATE_SEND_BIRD_USER_FOR_COACH)))
          .addMethod(
            getCreateMemberChannelClaimMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest,
                com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>(
                  this, METHODID_CREATE_MEMBER_CHANNEL_CLAIM)))
          .addMethod(
            getCreateMemberChannelJoinMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest,
                com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>(
                  this, METHODID_CREATE_MEMBER_CHANNEL_JOIN)))
          .addMethod(
            getNotifyCoachInitiatedChatMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_NOTIFY_COACH_INITIATED_CHAT)))
          .addMethod(
            getCreateJoinCoachToCoachesChannelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_CREATE_JOIN_COACH_TO_COACHES_CHANNEL)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each call returns at once and later delivers the single response, or
   * the error, to the supplied StreamObserver.
   */
  public static final class ChatSetupModeratorStub extends io.grpc.stub.AbstractStub<ChatSetupModeratorStub> {
    public ChatSetupModeratorStub(io.grpc.Channel channel) {
      // No CallOptions are given, so the stub starts from the defaults.
      super(channel);
    }

    public ChatSetupModeratorStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Used by build when a derived copy needs different options on the same channel.
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a copy with changed options, such as withDeadline.
     * Returning the concrete type keeps the RPC methods available on the copy.
     */
    @java.lang.Override
    public ChatSetupModeratorStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ChatSetupModeratorStub(channel, callOptions);
    }

    public void createOneOnOneChat(com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> responseObserver) {
      // Opens a fresh ClientCall on the channel with this stub's current options for every
      // invocation, so options set through with-methods apply per stub copy. The observer gets
      // onNext then onCompleted, or onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateOneOnOneChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void createRequestCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Same asynchronous pattern; on success the observer receives an Empty message before
      // completion.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRequestCoachMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSendBirdUserCredentials(com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> responseObserver) {
      // Same asynchronous pattern with the credentials descriptor; the credentials message arrives
      // through onNext.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSendBirdUserCredentialsMethod(), getCallOptions()), request, responseObserver);
    }

    public void createSendBirdUserForCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> responseObserver) {
      // Same asynchronous pattern for CreateSendBirdUserForCoach.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateSendBirdUserForCoachMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMemberChannelClaim(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> responseObserver) {
      // Same asynchronous pattern; the observer receives a MemberChannelJoin.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMemberChannelClaimMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMemberChannelJoin(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> responseObserver) {
      // Same asynchronous pattern as the previous method but with the join descriptor, so the
      // server dispatches it to createMemberChannelJoin.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMemberChannelJoinMethod(), getCallOptions()), request, responseObserver);
    }

    public void notifyCoachInitiatedChat(com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Same asynchronous pattern; the observer receives an Empty message on success.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNotifyCoachInitiatedChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void createJoinCoachToCoachesChannel(com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Same asynchronous pattern for the last RPC.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateJoinCoachToCoachesChannelMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the response on the calling thread.
   */
  public static final class ChatSetupModeratorBlockingStub extends io.grpc.stub.AbstractStub<ChatSetupModeratorBlockingStub> {
    public ChatSetupModeratorBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public ChatSetupModeratorBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ChatSetupModeratorBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the blocking type when options are changed through AbstractStub's with-methods.
      return new ChatSetupModeratorBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat createOneOnOneChat(com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest request) {
      // Waits for the reply and returns it. A failed call is thrown as StatusRuntimeException
      // rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateOneOnOneChatMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty createRequestCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest request) {
      // Returns the Empty message on success; failures are thrown as with the other blocking
      // calls.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRequestCoachMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials getSendBirdUserCredentials(com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest request) {
      // Blocks until the credentials message or a status exception arrives.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSendBirdUserCredentialsMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser createSendBirdUserForCoach(com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest request) {
      // Blocks until the SendBirdUser reply arrives.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateSendBirdUserForCoachMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin createMemberChannelClaim(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest request) {
      // Blocks until a MemberChannelJoin arrives from the claim RPC.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateMemberChannelClaimMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin createMemberChannelJoin(com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest request) {
      // Blocks until a MemberChannelJoin arrives from the join RPC.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateMemberChannelJoinMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty notifyCoachInitiatedChat(com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest request) {
      // Returns Empty once the server acknowledges the notification.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNotifyCoachInitiatedChatMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty createJoinCoachToCoachesChannel(com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest request) {
      // Returns Empty on success, the last blocking call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateJoinCoachToCoachesChannelMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: each method starts the call and returns a ListenableFuture right
   * away.
   */
  public static final class ChatSetupModeratorFutureStub extends io.grpc.stub.AbstractStub<ChatSetupModeratorFutureStub> {
    public ChatSetupModeratorFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public ChatSetupModeratorFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public ChatSetupModeratorFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the future type on copies made with changed options.
      return new ChatSetupModeratorFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat> createOneOnOneChat(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest request) {
      // The future completes with the response or fails with the call's status exception;
      // cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateOneOnOneChatMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> createRequestCoach(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest request) {
      // The future resolves to Empty on success.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRequestCoachMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials> getSendBirdUserCredentials(
        com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest request) {
      // The future resolves to the credentials message.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSendBirdUserCredentialsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser> createSendBirdUserForCoach(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest request) {
      // The future resolves to the SendBirdUser message.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateSendBirdUserForCoachMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> createMemberChannelClaim(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest request) {
      // The future resolves to the MemberChannelJoin from the claim RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMemberChannelClaimMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin> createMemberChannelJoin(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest request) {
      // The future resolves to the MemberChannelJoin from the join RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMemberChannelJoinMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> notifyCoachInitiatedChat(
        com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest request) {
      // The future resolves to Empty once the notification is acknowledged.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNotifyCoachInitiatedChatMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> createJoinCoachToCoachesChannel(
        com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest request) {
      // The future resolves to Empty, the last future call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateJoinCoachToCoachesChannelMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids, 0 through 7, shared by bindService and MethodHandlers.invoke. They must stay
   * distinct compile-time constants because they serve as switch case labels. Their order follows
   * the order the methods are bound.
   */
  public static final int METHODID_CREATE_ONE_ON_ONE_CHAT = 0;
  public static final int METHODID_CREATE_REQUEST_COACH = 1;
  public static final int METHODID_GET_SEND_BIRD_USER_CREDENTIALS = 2;
  public static final int METHODID_CREATE_SEND_BIRD_USER_FOR_COACH = 3;
  public static final int METHODID_CREATE_MEMBER_CHANNEL_CLAIM = 4;
  public static final int METHODID_CREATE_MEMBER_CHANNEL_JOIN = 5;
  public static final int METHODID_NOTIFY_COACH_INITIATED_CHAT = 6;
  public static final int METHODID_CREATE_JOIN_COACH_TO_COACHES_CHANNEL = 7;

  /**
   * One instance per bound method. It implements all four handler interfaces, but the unary and
   * server-streaming interfaces share the first invoke signature and the other two share the
   * second. Only the first has cases, and bindService registers every method as unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden methods receive the calls; bindService passes itself
     * here.
     */
    public final ChatSetupModeratorImplBase serviceImpl;
    /**
     * Selects the branch in invoke; expected to be one of the METHODID constants.
     */
    public final int methodId;

    public MethodHandlers(ChatSetupModeratorImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The id is fixed at construction. The unchecked casts hold because bindService pairs each
      // id with the descriptor whose marshaller produces exactly that request type.
      switch (methodId) {
        case METHODID_CREATE_ONE_ON_ONE_CHAT:
          serviceImpl.createOneOnOneChat((com.velvevia.protobuf.grpc.external.chat.Chat.CreateOneOnOneChatRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.OneOnOneChat>) responseObserver);
          break;
        case METHODID_CREATE_REQUEST_COACH:
          serviceImpl.createRequestCoach((com.velvevia.protobuf.grpc.external.chat.Chat.CreateRequestCoachRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_SEND_BIRD_USER_CREDENTIALS:
          serviceImpl.getSendBirdUserCredentials((com.velvevia.protobuf.grpc.external.chat.Chat.GetSendBirdUserCredentialsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdCredentials>) responseObserver);
          break;
        case METHODID_CREATE_SEND_BIRD_USER_FOR_COACH:
          serviceImpl.createSendBirdUserForCoach((com.velvevia.protobuf.grpc.external.chat.Chat.CreateSendBirdUserForCoachRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.SendBirdUser>) responseObserver);
          break;
        case METHODID_CREATE_MEMBER_CHANNEL_CLAIM:
          serviceImpl.createMemberChannelClaim((com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelClaimRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>) responseObserver);
          break;
        case METHODID_CREATE_MEMBER_CHANNEL_JOIN:
          serviceImpl.createMemberChannelJoin((com.velvevia.protobuf.grpc.external.chat.Chat.CreateMemberChannelJoinRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.chat.Chat.MemberChannelJoin>) responseObserver);
          break;
        case METHODID_NOTIFY_COACH_INITIATED_CHAT:
          serviceImpl.notifyCoachInitiatedChat((com.velvevia.protobuf.grpc.external.chat.Chat.NotifyCoachInitiatedChatRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CREATE_JOIN_COACH_TO_COACHES_CHANNEL:
          serviceImpl.createJoinCoachToCoachesChannel((com.velvevia.protobuf.grpc.external.chat.Chat.CreateJoinCoachToCoachesChannelRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // Reached only with an id outside 0 to 7; no RPC matches, so the handler fails with an
          // error instead of dropping the call.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch has no cases, since the service has no client-streaming or bidirectional
      // methods, so every id falls to the default.
      switch (methodId) {
        default:
          // Throws for any id; reaching here means a method was registered as streaming, which
          // bindService never does.
          throw new AssertionError();
      }
    }
  }

  /**
   * Exposes the protobuf file and service descriptors to reflection-style consumers through the
   * schema-descriptor hooks on the gRPC descriptors.
   */
  public static abstract class ChatSetupModeratorBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the file descriptor of the Chat protobuf outer class, which declares this service
      // and all its messages.
      return com.velvevia.protobuf.grpc.external.chat.Chat.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name. findServiceByName returns null if the file has no
      // service called ChatSetupModerator.
      return getFileDescriptor().findServiceByName("ChatSetupModerator");
    }
  }

  /**
   * Attached to the whole-service descriptor in getServiceDescriptor; it adds no members to the
   * base.
   */
  public static final class ChatSetupModeratorFileDescriptorSupplier
      extends ChatSetupModeratorBaseDescriptorSupplier {
  }

  /**
   * Attached to each method descriptor, adding a method-level lookup to the file and service
   * lookups it inherits.
   */
  public static final class ChatSetupModeratorMethodDescriptorSupplier
      extends ChatSetupModeratorBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short method name, such as "CreateOneOnOneChat", matched against the protobuf service
     * definition.
     */
    public final String methodName;

    public ChatSetupModeratorMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves through the service descriptor. findMethodByName returns null if methodName names
      // no method of the service, for example a misspelling.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor, null until getServiceDescriptor first runs; volatile
   * for the same lock-free read as the method caches.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once, with double-checked locking like the method accessors, and
   * returns the cached instance after that.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calling the eight method accessors while holding this lock works because Java monitors are
      // reentrant, and those accessors take the same class monitor.
      synchronized (ChatSetupModeratorGrpc.class) {
        // Re-reads the cache under the lock, in case another thread built the descriptor while
        // this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Adds the methods in the same order as the METHODID constants and bindService. Because
          // each accessor returns its cached instance, this descriptor and the server definition
          // share the same method objects.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ChatSetupModeratorFileDescriptorSupplier())
              .addMethod(getCreateOneOnOneChatMethod())
              .addMethod(getCreateRequestCoachMethod())
              .addMethod(getGetSendBirdUserCredentialsMethod())
              .addMethod(getCreateSendBirdUserForCoachMethod())
              .addMethod(getCreateMemberChannelClaimMethod())
              .addMethod(getCreateMemberChannelJoinMethod())
              .addMethod(getNotifyCoachInitiatedChatMethod())
              .addMethod(getCreateJoinCoachToCoachesChannelMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor, which holds all eight methods.
    return result;
  }
}
