package com.dortanex.supplier.adapter.galrolix.hotelinfo;

import com.galrolix.GalroLixJAXBContext;
import com.galrolix.soap.GalroLix;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.opentravel.ota._2003._05.FacilityInfoType;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

/**
 * HotelDescriptiveInfoProvider implementation that caches hotel descriptive
 * info from a Southern Sun supplier in memory at runtime, and on disk as an XML
 * file for subsequent restarts.
 * 
 * The cache can be updated from a polling thread that periodically calls out to
 * the Southern Sun supplier.
 * 
 * The cache can also be read from a file on disk, providing a failsafe
 * mechanism (in conjunction with a periodic update method).
 * 
 */
public class BasicCachingHotelDescriptiveInfoProvider implements
		HotelDescriptiveInfoProvider {

	// the path to cache populated from web service
	private String cacheFilePath = System.getProperty("user.home")
			+ System.getProperty("file.separator") + ".dortanex"
			+ System.getProperty("file.separator") + "caches"
			+ System.getProperty("file.separator") + "galrolix-hotelinfo.xml";

	// path to pre-cached file
	private String failsafeCacheFileResource = "resources/OTA_HotelDescriptionRS.xml";

	// custom cache file
	private String customCacheFileResource = null;

	/**
	 * Create a new hotel descriptive info cache connected to the supplied
	 * Southern Sun supplier.
	 * 
	 * @param galroLix
	 *            The Southern Sun supplier to cache descriptive info for
	 * @throws Exception
	 */
	public BasicCachingHotelDescriptiveInfoProvider(GalroLix galroLix)
			throws Exception {
		// The supplier is set before the cache loads, and a failed load is thrown from the
		// constructor.
		setGalroLix(galroLix);
		populateCacheFromDisk();
	}

	/**
	 * Create a new hotel descriptive info cache connected to the supplied
	 * Southern Sun supplier.
	 * 
	 * @param galroLix
	 *            The Southern Sun supplier to cache descriptive info for
	 * @param customCacheFileResource
	 *            The classpath resource holding hotel info for Southern Sun
	 * @throws Exception
	 */
	public BasicCachingHotelDescriptiveInfoProvider(GalroLix galroLix,
			String customCacheFileResource) throws Exception {
		// This must be assigned before populateCacheFromDisk, which reads only this classpath
		// resource when it is set and has no fallback.
		this.customCacheFileResource = customCacheFileResource;
		setGalroLix(galroLix);
		populateCacheFromDisk();
	}

	/**
	 * Create a new hotel descriptive info cache connected to the supplied
	 * Southern Sun supplier, refreshing descriptive info at the supplied period
	 * in minutes.
	 * 
	 * @param galroLix
	 *            The Southern Sun supplier to cache descriptive info for
	 * @param refreshPeriodInMinutes
	 *            The number of minutes between OTA-spec'ed descriptive info
	 *            calls to Southern Sun
	 */
	public BasicCachingHotelDescriptiveInfoProvider(GalroLix galroLix,
			int refreshPeriodInMinutes) {
		// This constructor never throws: disk loading is retried on a timer instead.
		setRefreshPeriodInMinutes(refreshPeriodInMinutes);
		setGalroLix(galroLix);
		/* Load from disk until it succeeds, then refresh from the supplier every refreshPeriodInMinutes. */
		timerOnceOff = new Timer(true);
		// Retries the disk load every 30 seconds, starting at once, until a load completes and the
		// task cancels this timer.
		timerOnceOff.scheduleAtFixedRate(new PopulateCacheFromDiskTimer(), 0,
				30000);
		timer = new Timer(true);
		// The first supplier refresh runs after 60 seconds. The period is in milliseconds, so 10
		// minutes gives 600000; a value of zero or less makes scheduleAtFixedRate throw
		// IllegalArgumentException.
		timer.scheduleAtFixedRate(new UpdateCacheTimer(), 60000,
				refreshPeriodInMinutes * 60 * 1000);
	}

	/**
	 * Return whether or not the cache contains information for the specified
	 * {@literal <Hotel>}.
	 * 
	 * @param hotelCode
	 *            The hotel code being queried
	 * @return <b>true</b> if cache contains info for a hotel with the specified
	 *         code, <b>false</b> otherwise
	 */
	public boolean isEstablishmentListed(String hotelCode) {
		// The cache starts as an empty map and is replaced, never set to null, so this check only
		// guards against future changes.
		if (hotelInfoCache != null) {
			return hotelInfoCache.containsKey(hotelCode);
		}
		return false;
	}

	/**
	 * Return the guest room info for the {@literal <HotelRoom>} specified by
	 * the supplied hotel and room codes.
	 * 
	 * @param hotelCode
	 *            The hotel the room belongs to
	 * @param roomCode
	 *            The code of the room
	 * @return The {@literal <GuestRoom>} descriptive info from OTA spec
	 */
	public FacilityInfoType.GuestRooms.GuestRoom getRoomInfo(String hotelCode,
			String roomCode) throws NoSuchRoomException {
		// A missing hotel, missing facility info and an unmatched room all end in the same
		// NoSuchRoomException.
		if (hotelInfoCache.containsKey(hotelCode)) {
			OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent hotel = hotelInfoCache
					.get(hotelCode);
			if ((hotel.getFacilityInfo() != null)
					&& (hotel.getFacilityInfo().getGuestRooms() != null)) {
				for (FacilityInfoType.GuestRooms.GuestRoom guestRoom : hotel
						.getFacilityInfo().getGuestRooms().getGuestRoom()) {
					// Room codes match regardless of case; a guest room with a null code throws
					// NullPointerException here.
					if (guestRoom.getCode().equalsIgnoreCase(roomCode)) {
						return guestRoom;
					}
				}
			}
		}
		throw new NoSuchRoomException(hotelCode, roomCode);
	}

	/*
	 * Contained Timer classes
	 */

	class UpdateCacheTimer extends TimerTask {

		@Override
		public void run() {
			logger.fine("UpdateCacheTimer.run()");
			// Exceptions are logged, not rethrown, because an exception escaping a TimerTask would
			// kill the timer thread and stop later refreshes.
			try {
				updateCache();
			} catch (Exception e) {
				logger.warning("UpdateCacheTimer handled exception : "
						+ e.getMessage());
			}
		}
	}

	class PopulateCacheFromDiskTimer extends TimerTask {

		@Override
		public void run() {
			logger.fine("PopulateCacheFromDiskTimer.run()");
			try {
				populateCacheFromDisk();
				// This runs only when populateCacheFromDisk returns normally, so any failure keeps
				// the retry going.
				timerOnceOff.cancel();
			} catch (Exception e) {
				logger.fine("PopulateCacheFromDiskTimer handled exception : "
						+ e.getMessage());
			}
		}
	}

	/**
	 * The mechanism for populating the cache from disk.
	 * 
	 * @throws Exception
	 *             If the hotel info file could not be read or processed
	 */
	private void populateCacheFromDiskV2() throws Exception {
		// This variant reads the cache path as a classpath resource, not as a file on disk.
		OTAHotelDescriptiveInfoRS hotelInfo = null;

		if (customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk ("
					+ customCacheFileResource + ")");

			JAXBElement<OTAHotelDescriptiveInfoRS> requestElement = GalroLixJAXBContext
					.getContext()
					.createUnmarshaller()
					.unmarshal(
							new StreamSource(getClass().getClassLoader()
									.getResourceAsStream(customCacheFileResource)),
							OTAHotelDescriptiveInfoRS.class);
			hotelInfo = requestElement.getValue();
		} else {
			try {
				logger.info("Populate hotel descriptive info cache from disk ("
						+ cacheFilePath + ")");
				JAXBElement<OTAHotelDescriptiveInfoRS> hotelInfoElement = GalroLixJAXBContext
						.getContext()
						.createUnmarshaller()
						.unmarshal(
								new StreamSource(getClass().getClassLoader()
										.getResourceAsStream(cacheFilePath)),
								OTAHotelDescriptiveInfoRS.class);
				hotelInfo = hotelInfoElement.getValue();
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from "
						+ cacheFilePath + ", trying "
						+ failsafeCacheFileResource, e);
				try {
					JAXBElement<OTAHotelDescriptiveInfoRS> hotelInfoElement = GalroLixJAXBContext
							.getContext()
							.createUnmarshaller()
							.unmarshal(
									new StreamSource(getClass().getClassLoader()
											.getResourceAsStream(failsafeCacheFileResource)),
									OTAHotelDescriptiveInfoRS.class);
					hotelInfo = hotelInfoElement.getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE,
							"There is problem with the file "
									+ failsafeCacheFileResource, ex);
				}
			}
		}

		populateCache(hotelInfo);
	}

	/**
	 * The mechanism for populating the cache from disk.
	 * 
	 * @throws Exception
	 *             If the hotel info file could not be read or processed
	 */
	private void populateCacheFromDisk() throws Exception {
		OTAHotelDescriptiveInfoRS hotelInfo = null;

		// When a custom resource is set, a failure to read it is thrown to the caller with no
		// failsafe fallback.
		if (customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk ("
					+ customCacheFileResource + ")");

			JAXBElement<OTAHotelDescriptiveInfoRS> requestElement = GalroLixJAXBContext
					.getContext()
					.createUnmarshaller()
					.unmarshal(
							new StreamSource(getClass().getClassLoader()
									.getResourceAsStream(customCacheFileResource)),
							OTAHotelDescriptiveInfoRS.class);
			hotelInfo = requestElement.getValue();
		} else {
			try {
				logger.info("Populate hotel descriptive info cache from disk ("
						+ cacheFilePath + ")");

				// The cache file is read from the user's home directory, and the bundled failsafe
				// resource is used only if this read fails.
				File cacheFile = new File(cacheFilePath);

				JAXBElement<OTAHotelDescriptiveInfoRS> hotelInfoElement = GalroLixJAXBContext
						.getContext()
						.createUnmarshaller()
						.unmarshal(new StreamSource(cacheFile),
								OTAHotelDescriptiveInfoRS.class);
				hotelInfo = hotelInfoElement.getValue();
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from "
						+ cacheFilePath + ", trying "
						+ failsafeCacheFileResource, e);
				try {
					JAXBElement<OTAHotelDescriptiveInfoRS> hotelInfoElement = GalroLixJAXBContext
							.getContext()
							.createUnmarshaller()
							.unmarshal(
									new StreamSource(getClass().getClassLoader()
											.getResourceAsStream(failsafeCacheFileResource)),
									OTAHotelDescriptiveInfoRS.class);
					hotelInfo = hotelInfoElement.getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE,
							"There is problem with the file "
									+ failsafeCacheFileResource, ex);
				}
			}
		}

		// If both reads failed, hotelInfo is still null and populateCache throws
		// NullPointerException, which keeps the disk retry timer running.
		populateCache(hotelInfo);
	}

	/**
	 * The mechanism for writing the cache to disk.
	 * 
	 * @throws Exception
	 *             If the hotel info file could not be written
	 */
	private void writeCacheToDisk(OTAHotelDescriptiveInfoRS hotelInfo)
			throws Exception {
		logger.info("Writing new hotel descriptive info to disk ("
				+ cacheFilePath + ")");
		File cacheFile = new File(cacheFilePath);
		
		// check if the cache file does not exist
		if(!cacheFile.exists()){
			//create a directory and file
			try {
				(new File(this.cacheHomeDirPath)).mkdirs();
				// An IOException here is only logged, and the marshal below is still attempted.
				cacheFile.createNewFile();
			} catch (IOException ioe) {
				logger.severe("Could not create a new cache file or folder : " + cacheFilePath);
			}
		}
		try {
			// Write failures are logged, not thrown, so the in-memory cache stays updated even
			// when the disk copy is stale.
			GalroLixJAXBContext.getContext().createMarshaller()
					.marshal(hotelInfo, new StreamResult(cacheFile));
		} catch (Exception e) {
			logger.severe("There is problem with the file "
					+ cacheFilePath);
		}
	}

	/**
	 * The mechanism for populating the cache from a supplied
	 * {@link OTAHotelDescriptiveInfoRS} object.
	 * 
	 * @param hotelInfo
	 *            A populated OTA hotel descriptive info message
	 */
	private void populateCache(OTAHotelDescriptiveInfoRS hotelInfo) {
		// Empty input never clears the cache, so the last good data is kept.
		if ((hotelInfo.getHotelDescriptiveContents() == null)
				|| (hotelInfo.getHotelDescriptiveContents()
						.getHotelDescriptiveContent() == null)
				|| (hotelInfo.getHotelDescriptiveContents()
						.getHotelDescriptiveContent().isEmpty())) {
			if (hotelInfoCache.isEmpty()) {
				logger.severe("Hotel descriptive info for Southern Sun contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
			} else {
				logger.warning("Hotel descriptive info for Southern Sun contains no HotelDescriptiveContent, not updating cache");
			}
		} else {
			// A new map is built and then assigned in a single step, so readers never see a
			// half-filled cache. If two hotels share a code, the later one replaces the earlier.
			Map<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> newHotelInfoCache = new HashMap<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent>();
			for (OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent hotel : hotelInfo
					.getHotelDescriptiveContents().getHotelDescriptiveContent()) {
				newHotelInfoCache.put(hotel.getHotelCode(), hotel);
			}
			hotelInfoCache = newHotelInfoCache;
			logger.info("HotelDescriptiveContent for City Lodge (cache updated, "
					+ hotelInfoCache.size() + " entries)");
		}
	}

	/**
	 * The mechanism for updating the cache from supplier-side.
	 * 
	 * @throws Exception
	 */
	private void updateCache() throws Exception {
		logger.fine("Updating hotel descriptive info cache from supplier ...");

		// create request
		OTAHotelDescriptiveInfoRQ request = new OTAHotelDescriptiveInfoRQ() {
			{
				// Sends a single empty HotelDescriptiveInfo entry, with no hotel code, as the
				// request to the supplier.
				setVersion(BigDecimal.valueOf(1));
				setPOS(new POSType() {
					{
						// set POS
						getSource().add(new SourceType() {
							{
								setRequestorID(new UniqueIDType() {
									{
										setID("DORTANEX");
										setInstance("12321");
										setType("22");
									}
								});

								setBookingChannel(new SourceType.BookingChannel() {
									{
										setType("7");
									}
								});
							}
						});
					}
				});
				setHotelDescriptiveInfos(new OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos() {
					{
						getHotelDescriptiveInfo()
								.add(new OTAHotelDescriptiveInfoRQ.HotelDescriptiveInfos.HotelDescriptiveInfo());
					}
				});// end of set hotel descriptive info
			}
		};

		// send request
		OTAHotelDescriptiveInfoRS response = galroLix
				.getDescriptiveInfo(request);

		// check if response is valid
		if ((response.getHotelDescriptiveContents() == null)
				|| (response.getHotelDescriptiveContents()
						.getHotelDescriptiveContent() == null)
				|| (response.getHotelDescriptiveContents()
						.getHotelDescriptiveContent().isEmpty())) {
			if (hotelInfoCache.isEmpty()) {
				logger.severe("New hotel descriptive info received from Southern Sun contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
			} else {
				logger.warning("New hotel descriptive info received from Southern Sun contains no HotelDescriptiveContent, not updating cache");
			}
		} else {
			// The cache is updated in memory before the disk write, so a disk error cannot block
			// the update.
			populateCache(response);
			writeCacheToDisk(response);
		}
	}

	/**
	 * Return the number of hotels currently cached.
	 */
	protected int getCachedHotelCount() {
		if (hotelInfoCache != null) {
			return hotelInfoCache.keySet().size();
		} else {
			return 0;
		}
	}

	/**
	 * Return whether or not the supplied hotel code and room code are present
	 * in the cache.
	 */
	protected boolean cacheContainsGuestRoom(String hotelCode, String roomCode) {
		try {
			getRoomInfo(hotelCode, roomCode);
			return true;
		} catch (NoSuchRoomException e) {
			return false;
		}
	}

	public void setGalroLix(GalroLix galroLix) {
		this.galroLix = galroLix;
	}

	public int getRefreshPeriodInMinutes() {
		return refreshPeriodInMinutes;
	}

	public void setRefreshPeriodInMinutes(int refreshPeriodInMinutes) {
		this.refreshPeriodInMinutes = refreshPeriodInMinutes;
	}

	/*
	 * Object fields
	 */
	// the path of the home directory
	private String cacheHomeDirPath = System.getProperty("user.home")
			+ System.getProperty("file.separator") + ".dortanex"
			+ System.getProperty("file.separator") + "caches";

	private GalroLix galroLix;

	private Timer timer;

	private Timer timerOnceOff;

	// Private fields
	private int refreshPeriodInMinutes;

	/**
	 * Starts empty, not null, so that the isEmpty checks in populateCache and updateCache can run
	 * before the first load.
	 */
	private volatile Map<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> hotelInfoCache = new HashMap<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent>();

	private static final Logger logger = Logger
			.getLogger(BasicCachingHotelDescriptiveInfoProvider.class
					.getName());

	/**
	 * Close the {@link BasicCachingHotelDescriptiveInfoProvider} and its
	 * contained threads.
	 */
	public void shutdown() {
		if (timerOnceOff != null) {
			timerOnceOff.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
	}
}
