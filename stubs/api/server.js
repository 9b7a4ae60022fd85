'use strict';
// Stand-in for the app's API server, which can't be had: the calls the app makes, over the seed data
// in seed.json, with the state in memory (it starts again from the seed at every start).
// Every call is a POST of a JSON body to /<call>; every reply is {"code":200,"msg":"...","data":...},
// any other code is a failure whose msg the app shows. It also serves the news pages (/news/<id>.html)
// and the pictures (/img/<name>). Run: node stubs/api/server.js  (PORT=8360 by default, the app's
// api_base_url setting).
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const PORT = Number(process.env.PORT) || 8360;
const BASE = `http://127.0.0.1:${PORT}/`;
const db = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const smsCodes = {}; // "type:account" -> the code last sent
let nextId = 1000;

const ok = (data, msg = '成功') => ({ code: 200, msg, data });
const fail = (msg) => ({ code: 400, msg });
const page = (list, b) => {
  const limit = Number(b.limit) || 10;
  const start = ((Number(b.page) || 1) - 1) * limit;
  return list.slice(start, start + limit);
};
const user = (uid) => db.users.find((u) => u.uid === String(uid));
const nameOf = (uid) => (user(uid) || {}).nickname || '';
const profile = (u) => ({ uid: u.uid, nickname: u.nickname, avatar: u.avatar });
const toggle = (list, uid) => {
  const i = list.indexOf(uid);
  if (i < 0) list.push(uid); else list.splice(i, 1);
  return i < 0;
};
const newsItem = (n) => ({ id: n.id, title: n.title, source: n.source, visit: n.visit, add_time: n.add_time, pics: n.pics });
const commentOf = (c, uid) => ({
  id: c.id, fid: c.uid, fname: nameOf(c.uid), nickname: nameOf(c.uid), sname: c.sid ? nameOf(c.sid) : '',
  content: c.content, praise: c.praisedBy.length, is_praise: c.praisedBy.includes(uid) ? 1 : 0,
});
const repliesOf = (cid, uid) => db.comments.filter((r) => r.cid === cid).map((r) => commentOf(r, uid));
// the comments on one post (type 1) or news (type 2), each with its replies; cid: only that comment
const blocks = (type, gid, uid, cid) => db.comments
  .filter((c) => c.type === type && c.gid === String(gid) && !c.cid && (!cid || c.id === cid))
  .map((c) => Object.assign(commentOf(c, uid), { reply: repliesOf(c.id, uid) }));
const checkCode = (type, account, code) => smsCodes[`${type}:${account}`] === String(code);

const calls = {
  getAdConfig: () => ok(db.adConfig),
  getHomeData: () => ok({ news: db.news.slice(0, 5).map(newsItem) }),
  getMessageDotState: (b) => ok(null, (user(b.uid) || {}).unread ? '1' : '0'),
  getGrassList: (b) => {
    const list = db.grass.filter((g) => (!b.cid || g.cid === b.cid) && (!b.keyword || g.name.includes(b.keyword)));
    return ok({ num: list.length, list: page(list, b) });
  },
  getForumList: (b) => ok(page(db.forum, b).map((p) => ({
    id: p.id, nickname: nameOf(p.uid), avatar: (user(p.uid) || {}).avatar, content: p.content, add_time: p.add_time,
    pics: p.pics, is_zan: p.praisedBy.includes(b.uid) ? 1 : 0,
    praise: p.praisedBy.map((uid) => ({ nickname: nameOf(uid) })), comment: blocks(1, p.id, b.uid),
  }))),
  // type 1 praises a forum post, type 2 a news comment; msg "1" means praised now
  praise: (b) => {
    if (!user(b.uid)) return fail('请先登录');
    const target = Number(b.type) === 1 ? db.forum.find((p) => p.id === String(b.gid))
      : db.comments.find((c) => c.id === String(b.gid));
    if (!target) return fail('内容不存在');
    return ok(null, toggle(target.praisedBy, String(b.uid)) ? '1' : '0');
  },
  // a comment on post/news gid, or with cid a reply in comment cid's block to user sid
  comment: (b) => {
    if (!user(b.uid)) return fail('请先登录');
    if (!b.content) return fail('请输入评论内容');
    db.comments.push({
      id: String(nextId++), type: Number(b.type), gid: String(b.gid), cid: b.cid || '', uid: String(b.uid),
      sid: b.cid ? b.sid || '' : '', content: b.content, praisedBy: [],
    });
    return ok(null, '评论成功');
  },
  forumCommentBlockList: (b) => ok(blocks(1, b.gid, b.uid, b.cid)),
  getHospitalHomeData: () => ok({
    clinic: { count: db.hospitals.length, list: db.hospitals.slice(0, 5) },
    doctor: {
      count: db.doctors.length,
      list: db.doctors.slice(0, 6).map((d) => ({ id: d.id, pic: d.pic, name: d.name, hid: db.hospitals.find((h) => h.id === d.hid).name })),
    },
    prescription: { count: db.methods.length, list: db.methods.slice(0, 5) },
  }),
  getDoctorDetails: (b) => {
    const d = db.doctors.find((x) => x.id === String(b.id));
    if (!d) return fail('医生不存在');
    const { collectedBy, ...fields } = d;
    const doctor = Object.assign(fields, { hname: db.hospitals.find((h) => h.id === d.hid).name, is_collect: collectedBy.includes(b.uid) ? 1 : 0 });
    return ok({ doctor, prescription: db.methods.filter((m) => m.did === d.id) });
  },
  collect: (b) => {
    const d = db.doctors.find((x) => x.id === String(b.id));
    if (!user(b.uid)) return fail('请先登录');
    if (!d) return fail('医生不存在');
    return ok(null, toggle(d.collectedBy, String(b.uid)) ? '收藏成功' : '已取消收藏');
  },
  newsCategories: () => ok(db.newsCategories),
  getNewsList: (b) => ok(page(db.news.filter((n) => (!b.cid || n.cid === String(b.cid))
    && (!b.keyword || n.title.includes(b.keyword))), b).map(newsItem)),
  getNewsDetails: (b) => {
    const n = db.news.find((x) => x.id === String(b.id));
    if (!n) return fail('资讯不存在');
    return ok({ id: n.id, title: n.title, content: `${BASE}news/${n.id}.html` });
  },
  // cid empty: a page of the news' comments; else all replies of comment cid
  getNewsComments: (b) => ok(b.cid ? repliesOf(String(b.cid), b.uid) : page(blocks(2, b.gid, b.uid), b)),
  login: (b) => {
    const u = db.users.find((x) => x.account === b.account);
    if (!u || u.pwd !== b.pwd) return fail('帐号或密码错误');
    return ok(profile(u), '登录成功');
  },
  // type 1: register, type 2: reset the password
  sendSMS: (b) => {
    const exists = db.users.some((u) => u.account === b.account);
    if (!b.account) return fail('请输入手机号');
    if (Number(b.type) === 1 && exists) return fail('该手机号已注册');
    if (Number(b.type) === 2 && !exists) return fail('该手机号未注册');
    const code = String(crypto.randomInt(100000, 1000000));
    smsCodes[`${Number(b.type)}:${b.account}`] = code;
    console.log(`SMS to ${b.account}: ${code}`);
    return ok(null, '验证码已发送');
  },
  register: (b) => {
    if (!checkCode(1, b.account, b.code)) return fail('验证码错误');
    if (db.users.some((u) => u.account === b.account)) return fail('该手机号已注册');
    const u = { uid: String(nextId++), account: b.account, pwd: b.pwd, nickname: `用户${b.account.slice(-4)}`, avatar: 'img/avatar.png' };
    db.users.push(u);
    delete smsCodes[`1:${b.account}`];
    return ok(profile(u), '注册成功');
  },
  password: (b) => {
    const u = db.users.find((x) => x.account === b.phone);
    if (!u || !checkCode(2, b.phone, b.code)) return fail('验证码错误');
    u.pwd = b.pwd;
    delete smsCodes[`2:${b.phone}`];
    return ok(null, '密码已重置');
  },
  modifyUserInfo: (b) => {
    const u = user(b.uid);
    if (!u) return fail('请先登录');
    ['age', 'sex', 'like'].forEach((k) => { if (b[k] !== undefined) u[k] = b[k]; });
    return ok(null, '保存成功');
  },
  getAgeList: () => ok(db.ages),
  getPurposeList: () => ok(db.purposes),
};

// pictures are kept as "img/<name>" and leave as addresses on this server
const toJson = (value) => JSON.stringify(value, (k, v) => (typeof v === 'string' && v.startsWith('img/') ? BASE + v : v));

http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const name = decodeURIComponent(req.url.split('?')[0]).slice(1);
    const news = /^news\/(\w+)\.html$/.exec(name);
    if (req.method === 'GET' && news) {
      const n = db.news.find((x) => x.id === news[1]);
      res.writeHead(n ? 200 : 404, { 'Content-Type': 'text/html; charset=utf-8' });
      return res.end(n ? `<html><body><h2>${n.title}</h2><p>${n.body}</p></body></html>` : 'not found');
    }
    if (req.method === 'GET' && /^img\/[\w.]+$/.test(name) && fs.existsSync(path.join(__dirname, name))) {
      res.writeHead(200, { 'Content-Type': 'image/png' });
      return res.end(fs.readFileSync(path.join(__dirname, name)));
    }
    let reply;
    try {
      reply = calls[name] ? calls[name](body ? JSON.parse(body) : {}) : { code: 404, msg: `没有这个接口：${name}` };
    } catch (e) {
      reply = { code: 500, msg: `请求有误：${e.message}` };
    }
    console.log(`${name} ${body} -> ${reply.code} ${reply.msg}`);
    res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(toJson(reply));
  });
}).listen(PORT, '127.0.0.1', () => console.log(`API stand-in on ${BASE}`));
