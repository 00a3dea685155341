/*
 * Persists the app's login data, location, config list and per-shop shopping carts as JSON strings
 * in one private SharedPreferences file named "config", reached through a lazily built singleton.
 * Each cart list is stored under a key built from the shop id and the current user id, so every
 * cart method reads getUserInfo, parses the list, changes it in memory and writes the whole list
 * back with put. While no user is logged in, the three add methods also record each touched shop
 * in a guest shop-id list. After login, saveNoLoginShopCarDataToLogin walks that list and moves
 * the guest carts to the user's keys. Writes go through the put overloads, which commit with
 * apply.
 */
package com.bribelor.win.mode.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribelor.win.MyApplication;
import com.bribelor.win.mode.bean.AccountInfo;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.bean.ConfigBean;
import com.bribelor.win.mode.bean.MyLocationInfo;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharePreferences工具类
 */
public class PreferencesHelper {
	/**
	 * Every getter and put overload in this class reads or writes this single instance.
	 */
	private SharedPreferences sharedPreferences;

	private static volatile PreferencesHelper preferencesHelper;

	// 保存未登录前的ShopId
	private String noLoginShopListKey = "0";

	private PreferencesHelper() {
	}

	private PreferencesHelper(Context context) {
		sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/**
	 * Double-checked locking: the volatile field and the second null test inside the lock stop two
	 * threads from each building a helper. The preferences file is opened in the constructor, so
	 * the first call needs MyApplication.getContext() to return a usable Context.
	 */
	public static PreferencesHelper getInstance() {
		if (preferencesHelper == null) {
			synchronized (PreferencesHelper.class) {
				if (preferencesHelper == null) {
					preferencesHelper = new PreferencesHelper(MyApplication.getContext());
				}
			}
		}
		return preferencesHelper;
	}

	/**
	 * 保存登录信息
	 * 
	 * @param accountInfo
	 *            登录数据
	 */
	public void saveAccountInfo(AccountInfo accountInfo) {
		put("accountInfo_key", MyGsonUtil.toJson(accountInfo));
	}

	/**
	 * 获取登录信息
	 * 
	 * @return accountInfo 登录数据实体类
	 */
	public AccountInfo getAccountInfo() {
		return MyGsonUtil.getBeanByJson(getString("accountInfo_key"), AccountInfo.class);
	}

	/**
	 * 保存到用户信息
	 * 
	 * @param info
	 *            用户信息实体类
	 */
	public void saveUserInfo(UserInfo info) {
		put("userInfo_key", MyGsonUtil.toJson(info));
	}

	/**
	 * 获取保存的用户信息
	 * 
	 * @return 用户信息
	 */
	public UserInfo getUserInfo() {
		// When the parse gives null, a fresh UserInfo is returned instead, so cart methods can
		// call getUser_id without a null check.
		UserInfo userInfo = MyGsonUtil.getBeanByJson(getString("userInfo_key"), UserInfo.class);
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	/**
	 * 保存当前定位信息
	 *
	 * @param areaBean
	 */
	public void saveAreaBean(AreaBean areaBean) {
		put("current_area_key", MyGsonUtil.toJson(areaBean));
	}

	/**
	 * 获取区域信息
	 *
	 * @return
	 */
	public AreaBean getAreaBean() {
		return MyGsonUtil.getBeanByJson(getString("current_area_key"), AreaBean.class);
	}

	/**
	 * 保存定位信息
	 * 
	 * @param myLocationInfo
	 *            定位信息实体类
	 */
	public void saveMyLocation(MyLocationInfo myLocationInfo) {
		put("current_location_info", MyGsonUtil.toJson(myLocationInfo));
	}

	/**
	 * 获取定位信息
	 * 
	 * @return myLocationInfo 定位信息实体类
	 */
	public MyLocationInfo getMyLocation() {
		return MyGsonUtil.getBeanByJson(getString("current_location_info"), MyLocationInfo.class);
	}

	/**
	 * 保存配置信息
	 * 
	 * @param data
	 *            配置信息列表
	 */
	public void saveConfigList(List<ConfigBean> data) {
		put("config_key", MyGsonUtil.toJson(data));
	}

	/**
	 * 获取配置信息列表
	 * 
	 * @return configList
	 */
	public List<ConfigBean> getConfigList() {
		// The anonymous TypeToken subclass keeps the generic element type, which List.class alone
		// would lose, so Gson can build ConfigBean elements.
		return MyGsonUtil.getBeanListByJson(getString("config_key"), new TypeToken<List<ConfigBean>>() {
		});
	}

	/**
	 * 添加店铺id到列表
	 * @param id
	 */
	public void addShopIdToList(int id) {

		// 登录则不需要记录
		if(getUserInfo().getUser_id() != 0){
			// A logged-in user's carts are already stored under that user's own key, so only guest
			// sessions record shop ids for later migration.
			return;
		}

		// Ids are stored as strings and deduplicated, so adding shop 12 twice leaves ["12"]. The
		// list is rewritten even when nothing changed. noLoginShopListKey is the preference key
		// "0", not a shop id.
		List<String> shopIdList = getShopIdList();
		if(!shopIdList.contains(String.valueOf(id))){
			shopIdList.add(String.valueOf(id));
		}
		put(noLoginShopListKey, MyGsonUtil.toJson(shopIdList));
	}

	/**
	 * 获取店铺id列表
	 * @return
	 */
	public List<String> getShopIdList() {
		List<String> shopIdList = MyGsonUtil.getBeanListByJson(getString(noLoginShopListKey), new TypeToken<List<String>>() {});
		if(shopIdList == null){
			shopIdList = new ArrayList<>();
		}
		return shopIdList;
	}

	/**
	 * 清空店铺id列表
	 */
	public void clearShopIdList() {
		// Writes an empty string instead of removing the key; getShopIdList turns a null parse
		// result into an empty list.
		put(noLoginShopListKey,"");
	}

	/**
	 * 获得购物车中的商品数量
	 * 
	 * @param shop_id
	 * @param goods_id
	 * @return
	 */
	public int getGoodsInShopCarCounts(int shop_id, int goods_id) {
		// Sums goods_num over every entry with this goods_id, whatever its item_ids, so spec
		// variants add up. For example, goods 9 with item_ids "a" at 2 and "b" at 1 gives 3.
		int counts = 0;
		List<ShopCarGoods> shopCarGoodsList = getShopCarGoodsBean(shop_id);
		for (int i = 0; i < shopCarGoodsList.size(); i++) {
			if (shopCarGoodsList.get(i).getGoods_id() == goods_id) {
				counts += shopCarGoodsList.get(i).getGoods_num();
			}
		}
		return counts;
	}

	/**
	 * 获得购物车
	 *
	 * @param shop_id
	 *            商家ID
	 * @return 购物车对象
	 */
	public List<ShopCarGoods> getShopCarGoodsBean(int shop_id) {
		// The cart key is "shop_id=" + shop id + "_" + user id, e.g. "shop_id=12_3" for shop 12 and user 3.
		List<ShopCarGoods> shopCarGoodsList = MyGsonUtil.getBeanListByJson(
				PreferencesHelper.getInstance().getString("shop_id=" + shop_id + "_" + getUserInfo().getUser_id(), ""),
				new TypeToken<List<ShopCarGoods>>() {
				});
		// Turns a null parse result into an empty list, so callers can iterate over it and append
		// to it without null checks.
		if (shopCarGoodsList == null) {
			shopCarGoodsList = new ArrayList<>();
		}
		return shopCarGoodsList;
	}

	/**
	 * 获得未登录购物车
	 *
	 * @param key
	 *            shop_id
	 * @return 购物车对象
	 */
	private List<ShopCarGoods> getShopCarGoodsBeanNoLogin(String key) {
		// Takes a raw key instead of building one from the current user, so the login migration
		// can read carts stored under user id 0 after the user id has changed.
		List<ShopCarGoods> shopCarGoodsList = MyGsonUtil.getBeanListByJson(PreferencesHelper.getInstance().getString(key, ""), new TypeToken<List<ShopCarGoods>>() {});
		if (shopCarGoodsList == null) {
			shopCarGoodsList = new ArrayList<>();
		}
		return shopCarGoodsList;
	}

	/**
	 * 清空未登录购物车
	 *
	 * @param key
	 *            shop_id
	 */
	private void clearShopCarGoodsBeanNoLogin(String key) {
		put(key, "");
	}

	/**
	 * 增加购物车商品
	 * 
	 * @param shopCarGoods
	 *            商家ID+商品ID
	 */
	public void addGoodsBeanToShopCar(ShopCarGoods shopCarGoods) {

		// 添加店铺id进列表，已登录时不保存
		addShopIdToList(shopCarGoods.getShop_id());

		boolean isInShopCar = false;
		List<ShopCarGoods> shopCarGoods2List = getShopCarGoodsBean(shopCarGoods.getShop_id());
		for (int i = 0; i < shopCarGoods2List.size(); i++) {

			// Only plain goods match: both the stored entry and the incoming one must have empty
			// item_ids. Each match goes up by one, whatever the incoming goods_num, so stored
			// goods 5 at count 2 becomes 3.
			if (shopCarGoods2List.get(i).getGoods_id() == shopCarGoods.getGoods_id()
					&& TextUtils.isEmpty(shopCarGoods2List.get(i).getItem_ids())
					&& TextUtils.isEmpty(shopCarGoods.getItem_ids())) {
				shopCarGoods2List.get(i).setGoods_num(shopCarGoods2List.get(i).getGoods_num() + 1);
				isInShopCar = true;
			}
		}

		if (!isInShopCar) {
			// The new entry is built from goods id, count and shop id only, so no other field of
			// the argument is copied into the stored cart.
			ShopCarGoods goods = new ShopCarGoods(shopCarGoods.getGoods_id(), shopCarGoods.getGoods_num());
			goods.setShop_id(shopCarGoods.getShop_id());
			shopCarGoods2List.add(goods);
		}
		String key = "shop_id=" + shopCarGoods.getShop_id() + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(shopCarGoods2List));
	}

	/**
	 * 从购物车减少商品，数量为1时移除
	 *
	 * @param goodsBean
	 */
	public void reduceGoodsBeanFromShopCar(ShopCarGoods goodsBean) {
		List<ShopCarGoods> shopCarGoodsList = getShopCarGoodsBean(goodsBean.getShop_id());
		List<ShopCarGoods> temp = new ArrayList<>();
		// Counts above 1 drop by one, for example 3 becomes 2. Entries at 1 are collected in temp
		// and removed after the loop, so the index-based walk is not disturbed.
		for (int i = 0; i < shopCarGoodsList.size(); i++) {
			ShopCarGoods goods = shopCarGoodsList.get(i);
			if (goods.getGoods_id() == goodsBean.getGoods_id() && TextUtils.isEmpty(shopCarGoodsList.get(i).getItem_ids()) && TextUtils.isEmpty(goodsBean.getItem_ids())) {
				if (goods.getGoods_num() > 1) {
					shopCarGoodsList.get(i).setGoods_num(goods.getGoods_num() - 1);
				} else {
					temp.add(goods);
				}
			}
		}
		shopCarGoodsList.removeAll(temp);
		String key = "shop_id=" + goodsBean.getShop_id() + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(shopCarGoodsList));
	}

	/**
	 * 增加特有属性的规格商品，已在购物车中则数量加1
	 *
	 * @param shopCarGoods
	 *            商家ID+商品ID
	 */
	public void addSpecGoodsBeanInShopCar(ShopCarGoods shopCarGoods) {

		// 添加店铺id进列表，已登录时不保存
		addShopIdToList(shopCarGoods.getShop_id());

		// An entry matches when the goods ids agree and either both item_ids are non-empty and
		// equal, or both are empty. A stored spec entry never matches a plain request, and the
		// reverse holds too. Each match goes up by exactly one.
		List<ShopCarGoods> shopCarGoods2List = getShopCarGoodsBean(shopCarGoods.getShop_id());
		for (int i = 0; i < shopCarGoods2List.size(); i++) {
			if (shopCarGoods2List.get(i).getGoods_id() == shopCarGoods.getGoods_id()) {
				if (!TextUtils.isEmpty(shopCarGoods2List.get(i).getItem_ids()) && !TextUtils.isEmpty(shopCarGoods.getItem_ids())) {
					if (shopCarGoods2List.get(i).getItem_ids().equals(shopCarGoods.getItem_ids())) {
						shopCarGoods2List.get(i).setGoods_num(shopCarGoods2List.get(i).getGoods_num() + 1);
					}
				} else {
					if(TextUtils.isEmpty(shopCarGoods2List.get(i).getItem_ids()) && TextUtils.isEmpty(shopCarGoods.getItem_ids())){
						shopCarGoods2List.get(i).setGoods_num(shopCarGoods2List.get(i).getGoods_num() + 1);
					}
				}
			}
		}

		// Nothing is appended when no entry matches, but the list is still written back.
		String key = "shop_id=" + shopCarGoods.getShop_id() + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(shopCarGoods2List));

	}

	/**
	 * 根据购物车对象增加指定商品
	 *
	 * @param shopCarGoods
	 *            商家ID+商品ID
	 */
	public void addSpecGoodsBeanToShopCar(ShopCarGoods shopCarGoods) {

		// 添加店铺id进列表，已登录时不保存
		addShopIdToList(shopCarGoods.getShop_id());

		boolean isInShopCar = false;
		List<ShopCarGoods> shopCarGoods2List = getShopCarGoodsBean(shopCarGoods.getShop_id());
		for (int i = 0; i < shopCarGoods2List.size(); i++) {
			// Uses the same matching rule as addSpecGoodsBeanInShopCar but adds the incoming
			// goods_num. Stored goods 7 with "1,2" at 1, plus a request of 3, gives 4; a request
			// for "1,3" matches nothing.
			if (shopCarGoods2List.get(i).getGoods_id() == shopCarGoods.getGoods_id()) {
				if (!TextUtils.isEmpty(shopCarGoods2List.get(i).getItem_ids()) && !TextUtils.isEmpty(shopCarGoods.getItem_ids())) {
					if (shopCarGoods2List.get(i).getItem_ids().equals(shopCarGoods.getItem_ids())) {
						shopCarGoods2List.get(i).setGoods_num(shopCarGoods2List.get(i).getGoods_num() + shopCarGoods.getGoods_num());
						isInShopCar = true;
					}
				} else {
					if(TextUtils.isEmpty(shopCarGoods2List.get(i).getItem_ids()) && TextUtils.isEmpty(shopCarGoods.getItem_ids())){
						shopCarGoods2List.get(i).setGoods_num(shopCarGoods2List.get(i).getGoods_num() + shopCarGoods.getGoods_num());
						isInShopCar = true;
					}
				}
			}
		}

		// An unmatched request is stored as the caller's own object, so its item_ids and goods_num
		// are serialized unchanged.
		if (!isInShopCar) {
			shopCarGoods.setGoods_num(shopCarGoods.getGoods_num());
			shopCarGoods2List.add(shopCarGoods);
		}

		String key = "shop_id=" + shopCarGoods.getShop_id() + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(shopCarGoods2List));
	}

	/**
	 * 从购物车减少规格商品，数量为1时移除
	 *
	 * @param goodsBean
	 */
	public void reduceSpecGoodsBeanFromShopCar(ShopCarGoods goodsBean) {
		// Follows the spec matching rule. Matching counts above 1 drop by one, and entries at 1
		// are removed after the loop.
		List<ShopCarGoods> shopCarGoodsList = getShopCarGoodsBean(goodsBean.getShop_id());
		List<ShopCarGoods> temp = new ArrayList<>();
		for (int i = 0; i < shopCarGoodsList.size(); i++) {
			ShopCarGoods goods = shopCarGoodsList.get(i);
			if (goods.getGoods_id() == goodsBean.getGoods_id()) {
				if (!TextUtils.isEmpty(goods.getItem_ids()) && !TextUtils.isEmpty(goodsBean.getItem_ids())) {
					if (goods.getItem_ids().equals(goodsBean.getItem_ids())) {
						if (goods.getGoods_num() > 1) {
							shopCarGoodsList.get(i).setGoods_num(goods.getGoods_num() - 1);
						} else {
							temp.add(goods);
						}
					}
				} else {
					if(TextUtils.isEmpty(goods.getItem_ids()) && TextUtils.isEmpty(goodsBean.getItem_ids())){
						if (goods.getGoods_num() > 1) {
							shopCarGoodsList.get(i).setGoods_num(goods.getGoods_num() - 1);
						} else {
							temp.add(goods);
						}
					}
				}
			}
		}

		shopCarGoodsList.removeAll(temp);
		String key = "shop_id=" + goodsBean.getShop_id() + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(shopCarGoodsList));
	}

	/**
	 * 将保存商家ID和商品
	 * 
	 * @param shop_id
	 *            商家ID
	 * @param list
	 * @return
	 */
	public List<ShopCarGoods> saveShopCarData(int shop_id, List<ShopCarGoods> list) {
		// Replaces the whole cart for this shop and user, then reads it back, so the caller gets
		// the parsed copy rather than the list it passed in.
		String key = "shop_id=" + shop_id + "_" + getUserInfo().getUser_id();
		put(key, MyGsonUtil.toJson(list));
		return getShopCarGoodsBean(shop_id);
	}

	/**
	 * 未登录状态的购物车，登录了保存到数据并删除未登录的数据
	 */
	public void saveNoLoginShopCarDataToLogin() {

		// 未登录不需要保存
		if(getUserInfo().getUser_id() == 0){
			// Must run after the logged-in UserInfo is saved; while the user id is still 0, the
			// guest key and the user key would be the same.
			return;
		}

		// 获取未登录保存的店铺id
		List<String> shopIdList = getShopIdList();
		if(shopIdList.size() == 0){
			return;
		}

		for(int i =0; i< shopIdList.size();i++){

			// Guest carts are the ones written while user id was 0, so their key always ends in
			// "_0".
			String keyNoLogin = "shop_id=" + shopIdList.get(i) + "_0";
			List<ShopCarGoods> lists = getShopCarGoodsBeanNoLogin(keyNoLogin);

			// 没有数据直接跳过判断下一个
			if(lists.size() == 0){
				// An empty guest cart is skipped, which leaves any existing user cart for that
				// shop untouched.
				continue;
			}

			// 有数据则插入购物车，并且清空未登录购物车
			String key = "shop_id=" + shopIdList.get(i) + "_" + getUserInfo().getUser_id();
			// The guest list overwrites the user's cart for this shop rather than merging with it.
			// The guest key is then blanked so it cannot be migrated twice.
			put(key, MyGsonUtil.toJson(lists));
			clearShopCarGoodsBeanNoLogin(keyNoLogin);

		}

		// 清除店铺id列表
		clearShopIdList();
	}

	/**
	 * 商家ID清空购物车
	 * 
	 * @param shop_id
	 *            商家ID
	 */
	public void clearShopCarData(int shop_id) {
		String key = "shop_id=" + shop_id + "_" + getUserInfo().getUser_id();
		// Blanks the key rather than removing it; getShopCarGoodsBean substitutes an empty list
		// when the blank value parses to null.
		put(key, "");
	}

	/**
	 * 获得登录状态
	 *
	 * @return 登录状态
	 */
	public boolean isLogin() {
		// Login state depends only on a stored AccountInfo parsing to non-null; UserInfo is not
		// consulted.
		return getAccountInfo() != null;
	}

	/**
	 * 清除存储的数据
	 */
	public void clearData() {
		// Unlike loginOutClearData, also clears the saved area and location. Neither method
		// touches carts, the guest shop-id list or config_key.
		put("accountInfo_key", "");
		put("userInfo_key", "");
		put("current_area_key", "");
		put("current_location_info", "");
		put("history_search_key", "");
	}

	/** 退出登录，清除数据的信息，没有完全清空 */
	public void loginOutClearData() {
		put("accountInfo_key", "");
		put("userInfo_key", "");
		put("history_search_key", "");
	}

	/** 以下代码和类似，将基本数据进行存储 */
	public void put(String key, int value) {
		// Each overload opens its own editor and calls apply, which updates memory at once and
		// writes to disk in the background, so a following get already sees the new value.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public void put(String key, String value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public void put(String key, boolean value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public void put(Map<String, String> map) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// All entries share one editor and a single apply, so they are stored together.
		for (String key : map.keySet()) {
			editor.putString(key, map.get(key));
		}
		editor.apply();
	}

	public void put(String key, long value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	public void put(String key, float value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, value);
		editor.apply();
	}

	public void superposition(String key) {
		// Read-increment-write of an int counter: an absent key counts as 0, so the first call
		// stores 1.
		int count = sharedPreferences.getInt(key, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, count + 1);
		editor.apply();
	}

	public int getInt(String key, int defValue) {
		return sharedPreferences.getInt(key, defValue);
	}

	public int getInt(String key) {
		return sharedPreferences.getInt(key, 0);
	}

	public boolean getBoolean(String key) {
		// A missing key reads as true here, unlike getInt and getLong, which default to 0.
		return sharedPreferences.getBoolean(key, true);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sharedPreferences.getBoolean(key, defValue);
	}

	public String getString(String key) {
		// Returns null when the key was never written, and an empty string after it was cleared
		// with put(key, "").
		return sharedPreferences.getString(key, null);
	}

	public String getString(String key, String defValue) {
		return sharedPreferences.getString(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return sharedPreferences.getLong(key, defValue);
	}

	public long getLong(String key) {
		return sharedPreferences.getLong(key, 0);
	}

	public void clear() {
		// Only drops the singleton reference; stored values stay, and the next getInstance opens
		// the same "config" file again.
		preferencesHelper = null;
	}

	/**
	 * 将实体类转json保存
	 * 
	 * @param key
	 * @param object
	 */
	public void putObject(String key, Object object) {
		String jsonString = sharedPreferences.getString(key, null);
		// A null object goes to put(key, null), and SharedPreferences treats putString with null
		// as removing the key.
		if (object == null) {
			put(key, null);
		} else {
			// Serializes with a fresh Gson instead of MyGsonUtil.
			Gson gson = new Gson();
			put(key, gson.toJson(object));
		}
	}
}
