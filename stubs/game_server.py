#!/usr/bin/env python3
"""Stand-in for the claw-machine game's server, which is not rebuilt: answers the app's five calls
on localhost from what each request carries, keeping accounts in memory.
Run: python3 stubs/game_server.py [port]  (8089 by default, as in R.string.base_url)"""
import json
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

accounts = {}
MACHINES = ["小熊机", "兔子机", "恐龙机"]
TABS = ["热门", "免费", "我的"]
DOLLS = [{"name": "%s娃娃%d" % (kind, n), "type": str(t)} for t, kind in enumerate(["免费", "新手"]) for n in range(1, 13)]
PAGE_SIZE = 10
UNKNOWN = {"errcode": 1, "msg": "账号不存在"}


def create(q, base):
    if not q.get("weixin_uid") or not q.get("openid"):
        return {"errcode": 1, "msg": "缺少微信信息"}
    account = "wx_" + q["weixin_uid"]
    accounts.setdefault(account, dict(
        account=account, userid=str(len(accounts) + 1), name="玩家" + q["weixin_uid"], headimg="", lv="1",
        score="0", coins="100", sex="0", newVersion="1.0", apkurl=base + "app.apk", invitor_msg="邀请好友得币",
        invitor="", mask_url="", version_time="", first_pay=0, first_login_msg="欢迎来到抓娃娃", qd_state=0,
        qd_word="今日签到得10币", qd_day=0, show_notice=0, has_shared="0", share_word="一起来抓娃娃吧",
        has_invitor="0", invitor_state="0", share_coins="10", invitor_cnt=0, invitor_all_cnt=5, ad_times=0,
        ad_all_times=3, first_time_login_word="新手礼包已发放", new_gift_wawa=0, packet_display_state=1,
        music_list=[base + "music/bgm.mp3"], show_score_notice=1, logins=0))
    return {"errcode": 0, "account": account}


def login(q, base):
    user = accounts.get(q.get("account"))
    if user is None:
        return UNKNOWN
    user["logins"] += 1
    user["first_login"] = user["first_time_login"] = "1" if user["logins"] == 1 else "0"
    user["stamp"] = int(time.time())
    return {"errcode": 0, "data": user}


def index(q, base):
    user = accounts.get(q.get("account"))
    if user is None:
        return UNKNOWN
    return {"errcode": 0, "data": {"notice": [{"content": "欢迎" + user["name"]}],
                                   "mac_list": [{"name": name} for name in MACHINES],
                                   "navArr": [{"title": title} for title in TABS]}}


def index_list(q, base):
    page = int(q.get("page", "1"))
    dolls = [doll for doll in DOLLS if doll["type"] == q.get("type")]
    return {"errcode": 0, "data": dolls[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]}


def userinfo(q, base):
    user = accounts.get(q.get("account"))
    return UNKNOWN if user is None else {"errcode": 0, "data": {"name": user["name"], "coins": user["coins"]}}


CALLS = {"/create": create, "/login": login, "/index": index, "/index/list": index_list, "/userinfo": userinfo}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path not in CALLS:
            return self.send_error(404)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        body = json.dumps(CALLS[url.path](query, "http://%s/" % self.headers["Host"])).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
