package com.belnovel.mobile.ble;

import android.os.Handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * keeps track of relevant state MAPPINGS in the sort
 * of ways that we want to design 
 *
 */
class BelnovelFSMState {
    /**
     * Sentinel for no timeout; any other value, including 0, is scheduled.
     */
    public static final int NEVER_TIMEOUT = -1;

	// ===========================================================
	// Fields
	// ===========================================================
	private Runnable mAction = null;
	private String mName = null;
	private Map<String, String> mTransitions = new HashMap<>();
    private Set<String> mIgnoreEvents = new HashSet<>();
    private int mTimeout = NEVER_TIMEOUT;
    private String mTimeoutEventName = null;
    private long mDelayBeforeAction = 0;

    // ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * sole constructor for this class
	 */
	public BelnovelFSMState()
	{
        // Every constructor goes through clear so the default ignored event is present.
        clear();
	}

	public BelnovelFSMState(String name, Runnable action, long delayBeforeAction)
	{
        clear();

        mName = name;
        mAction = action;
        mDelayBeforeAction = delayBeforeAction;

	}

    /**
     * The action delay stays 0 here.
     */
    public BelnovelFSMState(String name, Runnable action)
    {
        clear();

        mName = name;
        mAction = action;
    }

	
	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public String getName() {
		return mName;
	}

    public int getTimeout() {
        return mTimeout;
    }

    public String getTimeoutEventName() {
        return mTimeoutEventName;
    }

	// ===========================================================
	// Methods
	// ===========================================================

    public void addIgnoreEvent(String eventName) {
        if (eventName == null || eventName.length() == 0) {
            throw new IllegalArgumentException("event name must be non null and have nonzero length");
        }

        // An event is either ignored or mapped to a transition, never both; addTransition checks
        // the other side.
        if (mTransitions.containsKey(eventName)) {
            throw new IllegalArgumentException("tried to ignore event that has a transition");
        }

        mIgnoreEvents.add(eventName);
    }

    public void addTransition(String eventName, String nextStateName) {
        if (eventName == null || eventName.length() == 0 || nextStateName == null || nextStateName.length() == 0) {
            throw new IllegalArgumentException("state name and event name must be non null and have nonzero length");
        }

        if (mTransitions.containsKey(eventName)) {
            throw new IllegalArgumentException("tried to add event transition that was already in the map");
        }

        if (mIgnoreEvents.contains(eventName)) {
            throw new IllegalArgumentException("tried to add event transition for ignored event");
        }

        mTransitions.put(eventName, nextStateName);
    }

	
	/**
	 * clear out current contents of the state and makes
	 * it good as new
	 */
	public void clear()
	{
		mAction = null;
		mName = null;
		mTransitions.clear();
        mIgnoreEvents.clear();
        // Every state ignores "eventIgnore" by default, so posting it never moves the machine and
        // addTransition rejects it.
        mIgnoreEvents.add("eventIgnore");
        mTimeout = NEVER_TIMEOUT;
        mDelayBeforeAction = 0;
        mTimeoutEventName = null;
	}

    /**
     * return name of state we should be in attached
     * to this event
     *
     * @param eventName
     * @return
     */
    public String getTransitionStateNameForEvent(String eventName)
    {
        // Rejects null and empty names instead of returning null for them.
        if(eventName == null || eventName.length() == 0)
        {
            throw new IllegalArgumentException("state name and event name must be non null and have nonzero length");
        }

        return mTransitions.get(eventName);
    }

    /**
     * runs the action associated with this state
     */
    public void runAction()
    {
        if(mAction != null)
        {
            mAction.run();
        }
    }

    /**
     * cancel action from running
     *
	 * @param handler
	 * 		the handler that should cancel the runnable
	 */
	public void cancel(Handler handler) {
		// Removes only pending posts of this exact Runnable instance.
		if(handler != null && mAction != null)
		{
			handler.removeCallbacks(mAction);
		}
	}

	/**
	 * sets the timeout and the event posted when it expires
	 * @param timeout
	 * @param timeoutEventName
	 */
    public void setTimeout(int timeout, String timeoutEventName) {
        // Only an event name without a timeout is rejected; a timeout with a null event name is
        // accepted.
        if(NEVER_TIMEOUT == timeout && timeoutEventName != null) {
            throw new IllegalArgumentException("tried to set timeout event with no timeout");
        }

        mTimeout = timeout;
        mTimeoutEventName = timeoutEventName;
    }

    /**
     * called when the state really gets executed.
     *
     * @param handler
     */
    public void runAction(Handler handler)
    {
        if(handler != null && mAction != null)
        {
            // Delay is in milliseconds; the action runs on the handler's thread.
            handler.postDelayed(mAction, mDelayBeforeAction);
        }
    }

    /**
     * checks if this is a ignored event
     *
     * @param eventName
     * @return
     */
    public boolean isIgnoredEvent(String eventName)
    {
        // A null name returns false here rather than throwing.
        return mIgnoreEvents.contains(eventName);
    }

    /**
     * checks if the event has a transition or is ignored.. either
     * way we won't throw an exception because of these.
     *
     * @param eventName
     * @return
     */
    public boolean isKnownEvent(String eventName)
    {
        return mTransitions.containsKey(eventName) || mIgnoreEvents.contains(eventName);
    }

    public void setDelayBeforeAction(long delayBeforeAction)
    {
        mDelayBeforeAction = delayBeforeAction;
    }
}
