package com.velnodex.android.hls.analytic.advert;

/**
 *  Class to hold the wrapping information for a chained advert.
 *  Each wrapper may point to a child wrapper; a null child marks the end of the chain.
 */
public class AdvertWrapper
{
    /**
     * The creative identifier associated with this wrapper - this could be null
     */
    private String mCreativeIdentifier;

    /**
     * The identifier for this wrapper
     */
    private String mIdentifier;

    /**
     * The ad system for this wrapper
     */
    private String mAdSystem;

    /**
     * The next wrapper in the chain
     */
    private AdvertWrapper mChild;

    /**
     * The child is not set here; setChild links the next wrapper, and a null child ends the chain.
     */
    public AdvertWrapper(String identifier,
                         String creativeIdentifier,
                         String adsystem)
    {
        // Initialise each field
        mIdentifier         = identifier;
        mCreativeIdentifier = creativeIdentifier;
        mAdSystem           = adsystem;
    }

    /**
     * Get the adsystem associated with this wrapper
     * @return the adsystem
     */
    public String getAdSystem()
    {
        return mAdSystem;
    }

    /**
     * Get the advert wrapper within the chain
     * @return the chained advert or null if this wrapper is the end of the chain
     */
    public AdvertWrapper getChild()
    {
        return mChild;
    }

    /**
     * Get the creativeId associated with this wrapper
     * @return the creative identifier or null
     */
    public String getCreativeIdentifier()
    {
        return mCreativeIdentifier;
    }

    /**
     * Get the identifier for this wrapper
     * @return the identifier for the chain
     */
    public String getIdentifier()
    {
        return mIdentifier;
    }

    /**
     * Set the child on this wrapper
     * @param  child    the child to set
     */
    public void setChild(AdvertWrapper child)
    {
        mChild = child;
    }
}
