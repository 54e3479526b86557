/*
 * Describes a three-RPC unary gRPC service and provides its client stubs and server base class.
 * Each RPC's descriptor, and the service descriptor built from those three, is created once on
 * first use, under a lock on the class object, and then cached in a volatile static field. Client
 * stubs in async, blocking and future styles pass these descriptors to the channel to make calls.
 * On the server, bindService pairs each descriptor with a MethodHandlers instance that carries an
 * integer method id. When a request arrives, that handler switches on the id and calls the
 * matching method of the subclassed base.
 */
package com.velvevia.protobuf.grpc.external.coaching;

public final class CoachingSessionManagerGrpc {

  /**
   * The service descriptor and every full method name are built from this string, so it must equal
   * the package-qualified service name declared in the proto. Combined with an RPC name it gives,
   * for example, ".../coaching.CoachingSessionManager/ListMemberGoals".
   */
  public static final java.lang.String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.coaching.CoachingSessionManager";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> getListCoachingSessionsMethod;

  /**
   * The annotation's full name must equal what generateFullMethodName builds: the service name, a
   * slash, then the RPC name, e.g.
   * "com.velvevia.protobuf.grpc.external.coaching.CoachingSessionManager/ListCoachingSessions".
   * Clients and servers match calls on this string.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListCoachingSessions",
      requestType = com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> getListCoachingSessionsMethod() {
    // Reads the volatile field into a local, so each check tests one read and the method returns
    // the same value it tested, never a second read.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> getListCoachingSessionsMethod;
    // Fast path: once the descriptor exists, callers return it without taking the lock.
    if ((getListCoachingSessionsMethod = CoachingSessionManagerGrpc.getListCoachingSessionsMethod) == null) {
      // Takes the class-wide monitor, the same lock the other descriptor getters and
      // getServiceDescriptor use, so only one thread builds at a time.
      synchronized (CoachingSessionManagerGrpc.class) {
        // Checks again inside the lock, because another thread may have built the descriptor
        // between the first check and getting the lock. Without this recheck, two distinct
        // descriptor objects could be published.
        if ((getListCoachingSessionsMethod = CoachingSessionManagerGrpc.getListCoachingSessionsMethod) == null) {
          // Fills the volatile field and the local in one step. The marshallers use each message's
          // default instance as the prototype for parsing wire bytes. The schema supplier carries
          // the RPC name so reflection can find the proto method.
          CoachingSessionManagerGrpc.getListCoachingSessionsMethod = getListCoachingSessionsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListCoachingSessions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new CoachingSessionManagerMethodDescriptorSupplier("ListCoachingSessions"))
              .build();
        }
      }
    }
    // Returns the cached descriptor, or the one this call just built; it is non-null from here on.
    return getListCoachingSessionsMethod;
  }

  /**
   * Stays null until getGetCoachingSessionDetailsMethod first runs; after that it holds the one
   * shared descriptor for this RPC.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> getGetCoachingSessionDetailsMethod;

  /**
   * Built with the same double-checked lazy pattern as the list-sessions descriptor. The string
   * "GetCoachingSessionDetails" must match the proto's RPC name, because the method supplier looks
   * it up by that name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCoachingSessionDetails",
      requestType = com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> getGetCoachingSessionDetailsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> getGetCoachingSessionDetailsMethod;
    // Without the lock, this returns the already-built descriptor when there is one.
    if ((getGetCoachingSessionDetailsMethod = CoachingSessionManagerGrpc.getGetCoachingSessionDetailsMethod) == null) {
      synchronized (CoachingSessionManagerGrpc.class) {
        // Rechecked under the lock so concurrent first calls still leave a single descriptor in
        // the field.
        if ((getGetCoachingSessionDetailsMethod = CoachingSessionManagerGrpc.getGetCoachingSessionDetailsMethod) == null) {
          CoachingSessionManagerGrpc.getGetCoachingSessionDetailsMethod = getGetCoachingSessionDetailsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCoachingSessionDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new CoachingSessionManagerMethodDescriptorSupplier("GetCoachingSessionDetails"))
              .build();
        }
      }
    }
    return getGetCoachingSessionDetailsMethod;
  }

  /**
   * Stays null until getListMemberGoalsMethod first runs; it caches the descriptor for the goals
   * RPC.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> getListMemberGoalsMethod;

  /**
   * Follows the same lazy, locked build as the other two getters; only the RPC name and message
   * types differ.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListMemberGoals",
      requestType = com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest,
      com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> getListMemberGoalsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> getListMemberGoalsMethod;
    if ((getListMemberGoalsMethod = CoachingSessionManagerGrpc.getListMemberGoalsMethod) == null) {
      synchronized (CoachingSessionManagerGrpc.class) {
        if ((getListMemberGoalsMethod = CoachingSessionManagerGrpc.getListMemberGoalsMethod) == null) {
          // The field is volatile, so any thread that later reads a non-null value sees a fully
          // built descriptor.
          CoachingSessionManagerGrpc.getListMemberGoalsMethod = getListMemberGoalsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest, com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListMemberGoals"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new CoachingSessionManagerMethodDescriptorSupplier("ListMemberGoals"))
              .build();
        }
      }
    }
    return getListMemberGoalsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CoachingSessionManagerStub newStub(io.grpc.Channel channel) {
    // Each call returns a fresh stub bound to the channel with default CallOptions; the channel is
    // shared, not owned by the stub.
    return new CoachingSessionManagerStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CoachingSessionManagerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The calling thread waits for each response; a failed call surfaces as a
    // StatusRuntimeException thrown from the stub method.
    return new CoachingSessionManagerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CoachingSessionManagerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each method returns a ListenableFuture at once; failures complete the future exceptionally
    // rather than throwing.
    return new CoachingSessionManagerFutureStub(channel);
  }

  /**
   * Server implementations subclass this class and override the RPCs they support; any RPC left
   * alone answers with status UNIMPLEMENTED.
   */
  public static abstract class CoachingSessionManagerImplBase implements io.grpc.BindableService {

    public void listCoachingSessions(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> responseObserver) {
      // Closes the call with UNIMPLEMENTED status for this full method name. The request is
      // ignored, and the observer receives only the error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListCoachingSessionsMethod(), responseObserver);
    }

    public void getCoachingSessionDetails(com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCoachingSessionDetailsMethod(), responseObserver);
    }

    public void listMemberGoals(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMemberGoalsMethod(), responseObserver);
    }

    /**
     * Marked final so every subclass registers the same three routes. Adding an RPC means adding a
     * descriptor getter, a METHODID, a switch case and an addMethod call here.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod pairs a descriptor with a handler that holds this instance and one id. For
      // example, ListMemberGoals gets id 2, which later selects the listMemberGoals case.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListCoachingSessionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest,
                com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse>(
                  this, METHODID_LIST_COACHING_SESSIONS)))
          .addMethod(
            getGetCoachingSessionDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest,
                com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse>(
                  this, METHODID_GET_COACHING_SESSION_DETAILS)))
          .addMethod(
            getListMemberGoalsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest,
                com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse>(
                  this, METHODID_LIST_MEMBER_GOALS)))
          .build();
    }
  }

  /**
   * The async client stub: each call returns at once, and the result arrives through the
   * StreamObserver that was passed in.
   */
  public static final class CoachingSessionManagerStub extends io.grpc.stub.AbstractStub<CoachingSessionManagerStub> {
    public CoachingSessionManagerStub(io.grpc.Channel channel) {
      super(channel);
    }

    public CoachingSessionManagerStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with* methods, such as withDeadline, call build to make a copy carrying the
     * changed CallOptions; the original stub is left as it was.
     */
    @java.lang.Override
    public CoachingSessionManagerStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CoachingSessionManagerStub(channel, callOptions);
    }

    public void listCoachingSessions(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> responseObserver) {
      // Opens a new ClientCall for every invocation, using the stub's current CallOptions. The
      // observer then receives one onNext followed by onCompleted, or a single onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListCoachingSessionsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getCoachingSessionDetails(com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> responseObserver) {
      // Works the same way for the details RPC; each call opens its own ClientCall.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCoachingSessionDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listMemberGoals(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> responseObserver) {
      // Works the same way for the goals RPC; the response or error reaches the given observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListMemberGoalsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * The blocking client stub: each method returns the response message directly once the server
   * replies.
   */
  public static final class CoachingSessionManagerBlockingStub extends io.grpc.stub.AbstractStub<CoachingSessionManagerBlockingStub> {
    public CoachingSessionManagerBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public CoachingSessionManagerBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub with the given options, so deadlines or credentials set on one
     * copy do not leak into another.
     */
    @java.lang.Override
    public CoachingSessionManagerBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CoachingSessionManagerBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse listCoachingSessions(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest request) {
      // blockingUnaryCall sends the request and waits for the single response before returning it.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListCoachingSessionsMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse getCoachingSessionDetails(com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCoachingSessionDetailsMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse listMemberGoals(com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListMemberGoalsMethod(), getCallOptions(), request);
    }
  }

  /**
   * The future-style client stub; callers attach listeners or call get on the returned
   * ListenableFuture.
   */
  public static final class CoachingSessionManagerFutureStub extends io.grpc.stub.AbstractStub<CoachingSessionManagerFutureStub> {
    public CoachingSessionManagerFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public CoachingSessionManagerFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with the new options, for use by the with* methods inherited from
     * AbstractStub.
     */
    @java.lang.Override
    public CoachingSessionManagerFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CoachingSessionManagerFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse> listCoachingSessions(
        com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest request) {
      // Starts the call immediately; the future completes with the response message or with the
      // call's failure.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListCoachingSessionsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse> getCoachingSessionDetails(
        com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCoachingSessionDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse> listMemberGoals(
        com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListMemberGoalsMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids route requests inside MethodHandlers. Each must be distinct and have a case in the
   * unary switch, otherwise dispatch reaches the AssertionError.
   */
  public static final int METHODID_LIST_COACHING_SESSIONS = 0;
  public static final int METHODID_GET_COACHING_SESSION_DETAILS = 1;
  public static final int METHODID_LIST_MEMBER_GOALS = 2;

  /**
   * Implements all four server call interfaces so one class can sit behind any call type. In this
   * service bindService uses it only through asyncUnaryCall, so the unary invoke is the one that
   * runs.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The subclassed implementation that receives dispatched calls; it is set once per handler and
     * shared by all calls to that route.
     */
    public final CoachingSessionManagerImplBase serviceImpl;
    public final int methodId;

    /**
     * Created once for each RPC in bindService, with the id that selects the target method.
     */
    public MethodHandlers(CoachingSessionManagerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, but they hold because bindService pairs each id with the
      // descriptor for those same request and response types.
      switch (methodId) {
        case METHODID_LIST_COACHING_SESSIONS:
          serviceImpl.listCoachingSessions((com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListCoachingSessionsResponse>) responseObserver);
          break;
        case METHODID_GET_COACHING_SESSION_DETAILS:
          serviceImpl.getCoachingSessionDetails((com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.GetCoachingSessionDetailsResponse>) responseObserver);
          break;
        case METHODID_LIST_MEMBER_GOALS:
          serviceImpl.listMemberGoals((com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.coaching.Coaching.ListMemberGoalsResponse>) responseObserver);
          break;
        // Reaching this case means an id has no matching case, which bindService never produces
        // for the three ids it uses.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This service has no client-streaming or bidi RPCs, so every id falls to the default case and
     * throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Links the service to the proto file descriptor for reflection and tooling.
   */
  public static abstract class CoachingSessionManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.coaching.Coaching.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short proto name; protobuf's findServiceByName returns null if
      // the name is not in the file.
      return getFileDescriptor().findServiceByName("CoachingSessionManager");
    }
  }

  /**
   * Supplies the file and service descriptors for the whole-service schema set in
   * getServiceDescriptor.
   */
  public static final class CoachingSessionManagerFileDescriptorSupplier
      extends CoachingSessionManagerBaseDescriptorSupplier {
  }

  /**
   * Carries one RPC name so its proto method descriptor can be found on demand.
   */
  public static final class CoachingSessionManagerMethodDescriptorSupplier
      extends CoachingSessionManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the proto RPC name exactly; getMethodDescriptor finds it by name and would get
     * null on a mismatch.
     */
    public final java.lang.String methodName;

    public CoachingSessionManagerMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the descriptor each time it is called instead of caching it; it goes file, then
      // service, then method.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Caches the service descriptor once built; it stays null until getServiceDescriptor first runs.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Also called from bindService, so the first server registration or reflection request triggers
   * the build.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Inside this lock, the three descriptor getters take the same class monitor. Java monitors
      // are reentrant, so this nesting cannot deadlock.
      synchronized (CoachingSessionManagerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists the same three method descriptor instances that bindService registers, so server
          // and service descriptor agree.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new CoachingSessionManagerFileDescriptorSupplier())
              .addMethod(getListCoachingSessionsMethod())
              .addMethod(getGetCoachingSessionDetailsMethod())
              .addMethod(getListMemberGoalsMethod())
              .build();
        }
      }
    }
    // Returns the single cached descriptor; every caller after the first gets the same instance.
    return result;
  }
}
