package app.discover

import app.startup.AppState
import com.obrenia.music.data.bean.ConfigModel
import com.obrenia.music.data.bean.localConfig
import delegates.boolean
import delegates.double
import delegates.int
import delegates.long
import delegates.string
import delegates.stringSet
import preferences.PrefFloatGetter
import preferences.PrefFloatSetter
import preferences.PrefLiveData
import preferences.PrefProperty
import preferences.PrefsBase

/**
 * Kotlin builds this object on first access to any member, and that first access also opens
 * the store (initialize), so no caller has to set it up before reading a preference.
 */
object PrefsStore : PrefsBase() {

    // The store has to be open before localConfig() and the delegates below are created.
    init {
        initialize(AppState.application)
    }

    /**
     * This must stay below the init block because Kotlin runs init blocks and property
     * initializers in source order. Moving it above would call localConfig() before the store is
     * open. The value is captured once and serves as the fallback config.
     */
    private val model = localConfig()

    /**
     * When no config is stored, or decoding gives null, the getter returns the startup local
     * config, so this property never reads as null.
     */
    var config: ConfigModel by PrefProperty(
        { kv().decodeParcelable(ConfigModel::class.java, it) ?: model },
        { kv().encode(first, second) }
    )

    var ytbCookie: String by string()

    var currentSongId: String by string()

    var visitorData: String by string()

    val discover by PrefLiveData(string())

    var mood: String by string()

    var songChart: String by string()

    val isShuffle by PrefLiveData(boolean())

    val cycleMode by PrefLiveData(int(0))

    var guideShowed by boolean()

    var guideNoticeShowed by boolean()

    var referrerReported: Boolean by boolean()

    var offlineStartDate: String by string()

    var offlineUntilDate: String by string()

    var offlineFreeTime: Long by long()

    var offlinePop1Showed: Boolean by boolean()

    var offline1IntShowed: Boolean by boolean()

    var offline1RewardShowed: Boolean by boolean()

    var coldStartDate: String by string()

    var clickIntoTimes: Int by int(0)

    var searchTimes: Int by int(0)

    var backTimes: Int by int(0)

    var switchSongTimes: Int by int(0)

    var downloadTimes: Int by int(0)

    var closePopTimes: Int by int(0)

    var clickIntoFitTimes: Int by int(0)

    var searchFitTimes: Int by int(0)

    var backFitTimes: Int by int(0)

    var switchSongFitTimes: Int by int(0)

    var downloadFitTimes: Int by int(0)

    var closePopFitTimes: Int by int(0)

    /** 插屏广告展示次数。 */
    var fullAdShowTimes: String by string()

    /** 插屏广告首次展示时间。 */
    var adFirstShowTime: Long by long()

    /** 统计的 IAAValue 总和。 */
    var valueSum: Double by double()

    /** 统计的不同 IAAValue 的集合。 */
    var valueSet by stringSet()

    /** 累计广告展示数量。 */
    var adAmount: Int by int(0)

    /**
     * The numbered sum, set and count groups are separate preferences. Writing one group never
     * changes the unnumbered fields or another group.
     */
    var valueSum2: Double by double()

    var valueSet2 by stringSet()

    var adAmount2: Int by int(0)

    var valueSum3: Double by double()

    var valueSet3 by stringSet()

    var adAmount3: Int by int(0)

    var valueSum4: Double by double()

    var valueSet4 by stringSet()

    var adAmount4: Int by int(0)

    var admobInitReported: Boolean by boolean()

    var appLovinInitReported: Boolean by boolean()

    var facebookInitReported: Boolean by boolean()

    var pangleInitReported: Boolean by boolean()

    /** 用户首次打开 APP 的时间 */
    var userFirstOpenTime: Long by long()

    /** 是否已进行首次请求 */
    var userFirstRequested: Boolean by boolean()

    /** 是否展示过下载弹窗 */
    var resumeDownloadPopShowed: Boolean by boolean()

    /** 是否点击了继续下载 */
    var downloadContinueClicked: Boolean by boolean()

    /** 是否点击了取消下载 */
    var downloadCancelClicked: Boolean by boolean()

    /** 记录 notification 开始展示的时间 */
    var notificationShowTime: Long by long()

    /** 是否展示过第一个 notification */
    var notification1Showed: Boolean by boolean()

    /** 是否展示过第二个 notification */
    var notification2Showed: Boolean by boolean()

    /** 是否展示过第三个 notification */
    var notification3Showed: Boolean by boolean()

    /** 是否展示过第四个 notification */
    var notification4Showed: Boolean by boolean()

    /** 是否展示过第五个 notification */
    var notification5Showed: Boolean by boolean()

    /** 是否展示过第六个 notification */
    var notification6Showed: Boolean by boolean()

    /** 是否展示过第七个 notification */
    var notification7Showed: Boolean by boolean()

    /** 是否展示过第八个 notification */
    var notification8Showed: Boolean by boolean()

    /** 是否展示过第九个 notification */
    var notification9Showed: Boolean by boolean()

    /** 是否展示过第十个 notification */
    var notification10Showed: Boolean by boolean()

    /** 是否展示过第十一个 notification */
    var notification11Showed: Boolean by boolean()

    /** 是否展示过第十二个 notification */
    var notification12Showed: Boolean by boolean()

    /** 是否展示过第十三个 notification */
    var notification13Showed: Boolean by boolean()

    /** 是否展示过第十四个 notification */
    var notification14Showed: Boolean by boolean()

    /** 是否首次搜索 */
    var firstSearch: Boolean by boolean()

    /** 是否首次收藏 */
    var firstLike: Boolean by boolean()

    /** 是否首次下载 */
    var firstDownload: Boolean by boolean()

    var hotStartTime: Long by long()

    var coldStartTime: Long by long()

    var testGroupName: String by string()

    var youtubeRequestTime: Long by long()

    var youtubeFirstRequest: Boolean by boolean()

    var youtubeFirstRequested: Boolean by boolean()

    var userFirstHome: Boolean by boolean()

    var userFirstSplash: Boolean by boolean()

    /**
     * The value is stored as a Float through getter and setter helpers bound to this store, and
     * the property type comes from those helpers.
     */
    var intAdEcpm by PrefProperty(PrefFloatGetter(this), PrefFloatSetter(this))

    var fnavAdEcpm by PrefProperty(PrefFloatGetter(this), PrefFloatSetter(this))

    var intAdShowTimes by int(0)

    var fnavAdShowTimes by int(0)

    var wifiDownloadQuality by int(0)

    var cellularDownloadQuality by int(0)

    /**
     * Play quality defaults to 2, while both download quality settings default to 0.
     */
    val wifiPlayQuality by PrefLiveData(int(2))

    val cellularPlayQuality by PrefLiveData(int(2))

    val searchRecords by PrefLiveData(string())

    var switchSongGuideShowed: Boolean by boolean()

    var fbValueSum: Double by double()

    var umpJudged: Boolean by boolean()

    /** 导入弹窗展示 */
    var importGuidePopShowed: Boolean by boolean()

    /** 展示过反馈弹窗 */
    var feedbackPopShowed: Boolean by boolean()

    /** 用户使用 APP 的时长 */
    var userUsageDuration: Int by int(0)

    /** 是否上报过首次启动的广告 */
    var firstStartAdReported: Boolean by boolean()

    /** 是否上报过启动引导页的广告 */
    var firstGuideAdReported: Boolean by boolean()

    /** 广告 点击关闭 次数 */
    var adDismissedTimes: Int by int(0)

    /** Time of the scheduled task's last tick, to measure how long the app was not running */
    var deadTime: Long by long()

    var notification9Disabled: Boolean by boolean()

    var notification10Disabled: Boolean by boolean()

    var notification11Disabled: Boolean by boolean()
}
