#!/usr/bin/env python3
"""Stands in for the restaurant's web server that the table kiosk app talks to.

It serves the app's start-up files and keeps open tables in memory:

  GET  /files/<name>          a file from the --files folder (404 when missing)
  POST /api/byod/open-table   {tableNo, mode, locale, pax, diningTime} -> {tableToken} or
                              {error, errorCode, errorDetail} (HTTP 200, as the app reads them)
  POST /api/byod/link-table   {tableNo} -> {tableToken} of the open table, or {error}
  GET  /order/<id>            a plain page naming the table, standing in for the ordering site

Python 3 standard library only. Run:
  python3 stubs/server/server.py --port 8080 --files stubs/server/files
It listens on 127.0.0.1 only.
"""

import argparse
import html
import json
import mimetypes
import os
import re
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

APK_MIME_TYPE = "application/vnd.android.package-archive"
mimetypes.add_type(APK_MIME_TYPE, ".apk")
mimetypes.add_type("application/json", ".json")


class Tables:
    """The open tables, by table no., and their tokens, by id."""

    def __init__(self):
        self._lock = threading.Lock()
        self._by_table_no = {}
        self._by_id = {}
        self._opened_at = {}

    def open(self, token):
        """Keeps the token; returns False when its table is already open."""
        with self._lock:
            if token["tableNo"] in self._by_table_no:
                return False
            self._by_table_no[token["tableNo"]] = token
            self._by_id[token["_id"]] = token
            self._opened_at[token["_id"]] = time.strftime("%Y-%m-%d %H:%M:%S")
            return True

    def by_table_no(self, table_no):
        with self._lock:
            return self._by_table_no.get(table_no)

    def by_id(self, token_id):
        with self._lock:
            return self._by_id.get(token_id)

    def opened_at(self, token):
        with self._lock:
            return self._opened_at[token["_id"]]


def error_response(error, code, detail):
    return {"error": error, "errorCode": code, "errorDetail": detail}


def is_positive_int(value):
    return isinstance(value, int) and not isinstance(value, bool) and value > 0


def table_no_of(body):
    """The trimmed table no. of a request body, or None when it is missing or blank."""
    table_no = body.get("tableNo")
    if not isinstance(table_no, str) or not table_no.strip():
        return None
    return table_no.strip()


class Handler(BaseHTTPRequestHandler):
    server_version = "StandIn/1.0"
    protocol_version = "HTTP/1.1"

    # Set by main().
    files_dir = ""
    tables = Tables()

    # ---- responses ----

    def send_body(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def send_json(self, status, obj):
        self.send_body(status, json.dumps(obj).encode("utf-8"), "application/json; charset=utf-8")

    def send_not_found(self):
        self.send_body(404, b"Not Found\n", "text/plain; charset=utf-8")

    # ---- routing ----

    def request_path(self):
        # A doubled slash (a server URL saved with a trailing slash) is read as one.
        return re.sub("/+", "/", urlsplit(self.path).path)

    def do_GET(self):
        path = self.request_path()
        if path.startswith("/files/"):
            self.serve_file(unquote(path[len("/files/"):]))
        elif path.startswith("/order/"):
            self.serve_order_page(unquote(path[len("/order/"):]))
        else:
            self.send_not_found()

    do_HEAD = do_GET

    def do_POST(self):
        path = self.request_path()
        routes = {
            "/api/byod/open-table": self.open_table,
            "/api/byod/link-table": self.link_table,
        }
        route = routes.get(path)
        if route is None:
            # Drain the body so the connection stays usable.
            self.read_body()
            self.send_not_found()
            return
        body = self.read_json()
        if body is None:
            self.send_json(400, error_response(
                "Bad request", "BAD_REQUEST", "The request body must be a JSON object."))
            return
        route(body)

    # ---- files ----

    def serve_file(self, name):
        root = os.path.realpath(self.files_dir)
        file_path = os.path.realpath(os.path.join(root, name))
        # Nothing outside the files folder is served.
        if not name or os.path.commonpath([root, file_path]) != root or not os.path.isfile(file_path):
            self.send_not_found()
            return
        with open(file_path, "rb") as f:
            data = f.read()
        content_type = mimetypes.guess_type(file_path)[0] or "application/octet-stream"
        self.send_body(200, data, content_type)

    # ---- tables ----

    def open_table(self, body):
        table_no = table_no_of(body)
        if table_no is None:
            self.send_json(200, error_response(
                "Invalid table no.", "INVALID_TABLE_NO", "The table no. must not be blank."))
            return
        pax = body.get("pax")
        if not is_positive_int(pax):
            self.send_json(200, error_response(
                "Invalid pax", "INVALID_PAX",
                "The number of guests must be a whole number above zero, not %s." % json.dumps(pax)))
            return
        dining_time = body.get("diningTime")
        if not is_positive_int(dining_time):
            self.send_json(200, error_response(
                "Invalid dining time", "INVALID_DINING_TIME",
                "The dining time must be a whole number above zero, not %s." % json.dumps(dining_time)))
            return
        mode = body.get("mode")
        locale = body.get("locale")
        if not isinstance(mode, str) or not isinstance(locale, str):
            self.send_json(200, error_response(
                "Bad request", "BAD_REQUEST", "mode and locale must be strings."))
            return

        token_id = uuid.uuid4().hex[:24]
        order_url = "%s/order/%s" % (self.base_url(), token_id)
        token = {
            "_id": token_id,
            "tableNo": table_no,
            "mode": mode,
            "locale": locale,
            "pax": pax,
            "diningTime": dining_time,
            "orderUrl": order_url,
            "orderUrlCloud": order_url,
            "orderUrlWifi": order_url,
            "orderUrlGoMenu": order_url,
        }
        if not self.tables.open(token):
            opened_at = self.tables.opened_at(self.tables.by_table_no(table_no))
            self.send_json(200, error_response(
                "Table already open", "TABLE_ALREADY_OPEN",
                "Table %s has been open since %s." % (table_no, opened_at)))
            return
        self.send_json(200, {"tableToken": token})

    def link_table(self, body):
        table_no = table_no_of(body)
        if table_no is None:
            self.send_json(200, {"error": "Invalid table no.: it must not be blank."})
            return
        token = self.tables.by_table_no(table_no)
        if token is None:
            self.send_json(200, {"error": "Table %s is not open." % table_no})
            return
        self.send_json(200, {"tableToken": token})

    def serve_order_page(self, token_id):
        token = self.tables.by_id(token_id)
        if token is None:
            self.send_not_found()
            return
        table_no = html.escape(token["tableNo"])
        page = (
            "<!DOCTYPE html>\n"
            "<html><head><meta charset=\"utf-8\">"
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            "<title>Table %s</title></head>\n"
            "<body><h1>Table %s</h1>\n"
            "<p>%d guest(s), %d minutes, opened at %s.</p>\n"
            "<p>The ordering site stands here.</p></body></html>\n"
        ) % (table_no, table_no, token["pax"], token["diningTime"], html.escape(self.tables.opened_at(token)))
        self.send_body(200, page.encode("utf-8"), "text/html; charset=utf-8")

    # ---- helpers ----

    def base_url(self):
        """The address the client used to reach this server, so order pages point back here."""
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        return "http://" + host

    def read_body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def read_json(self):
        try:
            body = json.loads(self.read_body().decode("utf-8"))
        except (UnicodeDecodeError, ValueError):
            return None
        return body if isinstance(body, dict) else None


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the restaurant web server.")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--files", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "files"))
    args = parser.parse_args()

    if not os.path.isdir(args.files):
        parser.error("no such folder: %s" % args.files)
    Handler.files_dir = args.files

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("Serving on http://127.0.0.1:%d (files from %s)" % (server.server_address[1], args.files),
          file=sys.stderr, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
